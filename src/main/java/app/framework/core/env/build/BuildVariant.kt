package app.framework.core.env.build

/** The build's variant name. */
object BuildVariant {
    private const val BUILD_TYPE = "release"

    @JvmStatic
    fun getName(): String = BUILD_TYPE
}
