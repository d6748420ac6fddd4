/*
 * Rx action that clears the fragment's disposable reference when run.
 */
package app.chat.presenter

import io.reactivex.rxjava3.functions.Action

/** 清除引用 */
class ClearHostAction(private val host: HomeTabsFragment) : Action {
    override fun run() {
        host.disposable = null
    }
}
