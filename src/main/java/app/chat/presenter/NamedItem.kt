/*
 * Pairs a name string with an Interactor payload; holds no behaviour.
 */
package app.chat.presenter

import base.ui.fragment.Interactor

class NamedItem(val name: String, val payload: Interactor)
