package app.feature.ad

/** Result callbacks that need no handling. */
object ResultCallbacks {
    val ignore: (Any?) -> Unit = {}
}
