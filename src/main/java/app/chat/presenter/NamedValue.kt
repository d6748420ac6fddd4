/*
 * Immutable triple of a name, an Interactor type and a string value.
 */
package app.chat.presenter

import base.ui.fragment.Interactor

class NamedValue(
    @JvmField val name: String,
    @JvmField val type: Interactor,
    @JvmField val value: String
)
