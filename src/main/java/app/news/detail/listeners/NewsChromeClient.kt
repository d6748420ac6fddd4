/*
 * Forwards every WebView loading-progress update into the view model's progress value, after the
 * base handling runs.
 */
package app.news.detail.listeners

import android.webkit.WebChromeClient
import android.webkit.WebView

class NewsChromeClient(val viewModel: NewsViewModel) : WebChromeClient() {
  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    super.onProgressChanged(view, newProgress)
    viewModel.progress.value = newProgress
  }
}
