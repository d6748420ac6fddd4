package app.chat.presenter

import base.ui.fragment.Interactor

/** The module of a feed page's graph: the channel it shows and the scope it runs in. */
class LoadStateHolder(@JvmField val name: String, @JvmField val type: Interactor)
