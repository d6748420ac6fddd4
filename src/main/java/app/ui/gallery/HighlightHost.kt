/*
 * Relays pager events from the wallpaper detail screen into its preview UI. onPageScrolled stores
 * the position as the fragment's currentPosition. For FaceParams items it then shows and fills the
 * preview button and caption; for other items it hides the button and pauses the downloader.
 * onIdle reads that stored position. For a FaceParams item it waits for the thumbnail list's next
 * layout pass, scrolls to the item and rebinds the preview.
 */
package app.ui.gallery

import app.common.codec.text.bytes.ByteStringCodec
import app.camera.media.LogHelper
import app.camera.face.result.FaceParams
import app.ui.binding2.PreviewBinding
import wallpaper.popup.PagerCallback
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import lib.strings.StringDecoder

class HighlightHost(
val fragment: WallpaperDetailFragment
) : PagerCallback {

override fun onIdle() {
    LogHelper.logger.log(ByteStringCodec.decode(byteArrayOf(), 111))
    if (fragment.items[fragment.currentPosition] is FaceParams) {
        val thumbnailList = (fragment.requireBinding() as PreviewBinding).thumbnailList
        
        // Scroll to the current item once the list has been laid out, then stop listening
        thumbnailList.viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
            // This runs on the first layout pass after registration. By then scrollToPosition has
            // a laid-out list to act on.
            override fun onGlobalLayout() {
                (fragment.requireBinding() as PreviewBinding).thumbnailList.scrollToPosition(fragment.currentPosition)
                LogHelper.logger.log(ByteStringCodec.decode(byteArrayOf(), 133) + fragment.currentPosition)
                
                WallpaperDetailFragment.bindPreview(fragment, fragment.currentPosition)
                
                // Here this is the anonymous listener, not HighlightHost. Removing it makes the
                // scroll happen once per onIdle call, since each call registers a fresh listener.
                val listener = this
                (fragment.requireBinding() as PreviewBinding).thumbnailList.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        })
    }
}

override fun onPageSelected(isUser: Boolean, position: Int) {
    LogHelper.logger.log(StringDecoder.decode(byteArrayOf(), 209) + position)
}

override fun onPageScrolled(position: Int, isUser: Boolean) {
    LogHelper.logger.log(ByteStringCodec.decode(byteArrayOf(), 56) + position)
    // The position is saved before the type check, so onIdle and updatePlayButton see the latest
    // page even when it is not a FaceParams item.
    fragment.currentPosition = position
    if (fragment.items[position] is FaceParams) {
        val previewButton = (fragment.requireBinding() as PreviewBinding).previewButton
        previewButton.visibility = android.view.View.VISIBLE
        
        WallpaperDetailFragment.bindPreview(fragment, position)
        
        val captionText = (fragment.requireBinding() as PreviewBinding).captionText
        captionText.text = (fragment.items[position] as FaceParams).date

        // The selected flag is set by MarkLoadedAction. Selected items get a fixed label with the
        // play icon hidden. All others let the fragment decide the button state.
        if ((fragment.items[position] as FaceParams).selected) {
            (fragment.requireBinding() as PreviewBinding).previewButton.setDisplayedText(ByteStringCodec.decode(byteArrayOf(), 158))
            (fragment.requireBinding() as PreviewBinding).previewButton.setPlayImgVisible(false)
        } else {
            fragment.updatePlayButton()
        }
    } else {
        val previewButton = (fragment.requireBinding() as PreviewBinding).previewButton
        // INVISIBLE hides the button but keeps its layout space.
        previewButton.visibility = android.view.View.INVISIBLE
        fragment.downloader.pause()
    }
}
}
