/*
 * Turns WebView page events into view-model state. A page start sets loading and pageStarted to
 * true. A page finish clears loading and copies the page title. A main-frame error resets
 * pageStarted. Link clicks are split by URL prefix: matching URLs stay in the WebView and are
 * stored in the view model, while all others open in an external activity.
 */
package app.news.detail.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.cache.AppContext
import app.router.fragment.ScreenKey
import app.util.text.codec.bytes.ByteStringDecoder
import lib.strings.StringDecoder

class NewsWebViewClient(val viewModel: NewsViewModel) : WebViewClient() {
  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    ScreenKey.i(StringDecoder.decode(byteArrayOf(), 91),
        ByteStringDecoder.decode(byteArrayOf(), 229))
    viewModel.loading.value = false
    // The title is copied only when a view is passed, so a null view leaves the previous title in
    // place.
    view?.let {
      viewModel.title.value = it.title
    }
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    ScreenKey.i(StringDecoder.decode(byteArrayOf(), 52),
        ByteStringDecoder.decode(byteArrayOf(), 115))
    viewModel.loading.value = true
    viewModel.pageStarted.value = true
  }

  override fun onReceivedError(view: WebView?, request: WebResourceRequest?,
      error: WebResourceError?) {
    super.onReceivedError(view, request, error)
    // WebResourceError's errorCode and description exist only from API 23 on, so this call is
    // skipped on older devices.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      ScreenKey.i(ByteStringDecoder.decode(byteArrayOf(), 117),
          "${ByteStringDecoder.decode(byteArrayOf(), 201)}${error?.errorCode} ${error?.description}")
    }
    // Only a main-frame failure clears pageStarted; failed subresources leave the page state
    // alone.
    if (request?.isForMainFrame == true) {
      viewModel.pageStarted.value = false
    }
  }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    ScreenKey.i(StringDecoder.decode(byteArrayOf(), 142),
        ByteStringDecoder.decode(byteArrayOf(), 181) + url)
    if (view != null && url != null) {
      // URLs with either prefix stay in the WebView; anything else is handed to an external activity.
      if (url.startsWith(ByteStringDecoder.decode(byteArrayOf(), 91)) || url.startsWith(
              StringDecoder.decode(byteArrayOf(), 58))) {
        viewModel.url = url
        return super.shouldOverrideUrlLoading(view, url)
      } else {
        try {
          val intent = Intent(StringDecoder.decode(byteArrayOf(), 210),
              Uri.parse(url)).apply {
            // NEW_TASK lets startActivity run when AppContext.context is not an Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          }
          AppContext.context.startActivity(intent)
        } catch (e: Exception) {
          e.printStackTrace()
        }
        // True marks the navigation as handled even when starting the activity threw.
        return true
      }
    }
    // A null view or URL falls through to default handling.
    return super.shouldOverrideUrlLoading(view, url)
  }
}
