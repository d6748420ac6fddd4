/*
 * Resolves a label from the current route's prefix through the holder's view model, stores it on
 * the holder, then initialises the SDK with that label.
 */
package app.news.feed

import app.cache.AppContext
import app.router.fragment.ScreenKey
import app.router.fragment.RouteTable
import ads.cpu.feed.DpInitializer
import app.util.text.codec.bytes.ByteStringDecoder
import lib.strings.StringDecoder

class LoadUrlCoroutine(val viewModel: NewsParamsHolder) {
  suspend operator fun invoke() {
    var label: String? = null
    RouteTable.getInstance().current?.prefix.let {
      if (it.isNullOrEmpty()) {
        ScreenKey.i(StringDecoder.decode(byteArrayOf(), 186),
            ByteStringDecoder.decode(byteArrayOf(), 198))
      } else {
        label = viewModel.viewModel.value.resolve(it)
        viewModel.label = label
      }
    }
    // With a null or empty prefix, label stays null and the SDK is initialised without one.
    DpInitializer.initSdk(AppContext.context, label)
  }
}
