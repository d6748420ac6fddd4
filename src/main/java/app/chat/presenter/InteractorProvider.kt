package app.chat.presenter

import base.ui.fragment.Interactor
import javax.inject.Provider

/** The scope of the page's module. */
class InteractorProvider(private val source: LoadStateHolder) : Provider<Interactor> {
    override fun get(): Interactor = source.type
}
