package lib.widget.refresh.listener

/** Told by the refresh layout that the list reached its end: load the next page. */
fun interface StopCallback {
    fun onStop()
}
