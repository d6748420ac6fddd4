package app.route

/**
 * Keys of a route step's extras. [valueFourteen] is the key under which a route step hands its flow path to its page
 * (`PopupFragmentFactory`); the code holds it as a hidden string, which reads empty here, as every hidden string does.
 */
object StringConstants {
    @JvmField
    val valueFourteen: String = ""
}
