/*
 * Holds the observable page state that the WebView clients write (title, loading flag, progress,
 * and whether a page has started), plus the last URL kept inside the WebView.
 */
package app.news.detail.listeners

import android.webkit.WebView
import app.base.ApiViewModel
import lib.strings.StringDecoder
import shared.data.LiveValue

class NewsViewModel : ApiViewModel() {
  companion object {
    const val DEFAULT_INDEX = 0

    init {
      StringDecoder.decode(byteArrayOf(), 118)
    }
  }

  var url: String? = null

  val title = LiveValue<String>()
  val loading = LiveValue<Boolean>()
  val progress = LiveValue<Int>()
  val pageStarted = LiveValue<Boolean>()

  fun loadUrl(view: WebView, url: String): Unit {
    view.loadUrl(url)
  }
}
