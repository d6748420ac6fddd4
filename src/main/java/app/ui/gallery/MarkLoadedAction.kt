/*
 * Logs an event, gives the preview button a fixed label and hides its play icon, then marks the
 * fragment's current item as selected. On later visits to that page, HighlightHost shows this
 * label directly instead of calling updatePlayButton.
 */
package app.ui.gallery

import app.cache.mapping.EventDispatcher
import app.camera.face.result.FaceParams
import app.ui.binding2.PreviewBinding
import lib.strings.StringDecoder

class MarkLoadedAction(
val outer: ShowDialogLambda
) : () -> Unit {

override fun invoke() {
    EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 4))
    
    (outer.fragment.requireBinding() as PreviewBinding).previewButton.setDisplayedText(StringDecoder.decode(byteArrayOf(), 140))
    (outer.fragment.requireBinding() as PreviewBinding).previewButton.setPlayImgVisible(false)

    // The cast throws if the current item is not a FaceParams.
    val item = outer.fragment.items[outer.fragment.currentPosition]
    (item as FaceParams).selected = true
}
}
