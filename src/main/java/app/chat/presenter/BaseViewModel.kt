package app.chat.presenter

abstract class BaseViewModel(@JvmField var label: String) {
    open val subtitle : CharSequence? = ""
    open val hint: CharSequence? = ""
    open val note: String = ""
    open val link: String = ""
    /** An item's extra value for its ad page; no item carries one. */
    open val extra: String = ""

    abstract val title: CharSequence?
    abstract val summary: CharSequence?
    abstract val description: CharSequence?
    abstract val tooltip: CharSequence?
    abstract val items: List<ViewAction>
    open fun onBind(holder: Any?) {}
}
