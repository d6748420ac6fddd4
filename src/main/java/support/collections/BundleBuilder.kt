package support.collections

/** Builds the string maps that the app passes along as parameters. */
object BundleBuilder {
    @JvmStatic
    fun mapOfPairs(vararg pairs: Pair<String, String>): Map<String, String> = mapOf(*pairs)
}
