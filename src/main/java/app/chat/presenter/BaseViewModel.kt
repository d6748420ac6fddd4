package app.chat.presenter

abstract class BaseViewModel(@JvmField var label: String) {
    open val subtitle : String = ""
    open val hint: String = ""
    open val note: String = ""

    abstract val summary: CharSequence
    abstract val description: CharSequence
    abstract val tooltip: CharSequence
    abstract val items: List<ViewAction>
    open fun onBind(holder: Any?) {}
}
