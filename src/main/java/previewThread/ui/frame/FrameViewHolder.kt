package previewThread.ui.frame

/** Makes a tab's page on demand. */
interface FrameViewHolder<T> {
    fun create(): T?
}
