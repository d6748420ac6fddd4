package app.news.feed

import app.cache.AppContext
import app.main.common.track.log.AdLogger
import app.router.fragment.ScreenKey
import app.router.fragment.RouteTable
import ads.cpu.feed.DpInitializer
import app.util.text.codec.bytes.ByteStringDecoder
import lib.strings.StringDecoder

class LoadUrlCoroutine(val viewModel: NewsParamsHolder) {
  suspend operator fun invoke() {
    var label: String? = null
    RouteTable.getInstance().getCurrent()?.prefix.let {
      if (it.isNullOrEmpty()) {
        AdLogger.log(ScreenKey.instance, StringDecoder.decode(byteArrayOf(), 186),
            ByteStringDecoder.decode(byteArrayOf(), 198))
      } else {
        label = viewModel.viewModel.resolve(it)
        viewModel.label = label
      }
    }
    DpInitializer.initSdk(AppContext.getContext(), label)
  }
}
