/*
 * Holds ad request parameters in a view model. It reports events with those parameters as a map,
 * and starts a splash ad load for whichever of four numbered steps is asked for.
 */
package ad.flow.fragment

import ad.splash.loader.SplashAdLoader
import app.cache.mapping.EventDispatcher
import app.popup.scenes.AdRequestParams
import app.ui.base2.BaseViewModel

class LinkHolder : BaseViewModel() {
    lateinit var link: AdRequestParams
    /**
     * Built on first access, so link must be assigned before recordLink runs, and later changes to
     * link are not reflected.
     */
    private val urlMap: Map<String, String> by lazy { link.toMap() }

    fun recordLink(key: String) {
        EventDispatcher.dispatchEvent(key, urlMap)
    }
    fun copyLinkByType(id:Int){
        // 统一获取广告名称
        val name = when(id){
            1 -> link.step1AdName
            2 -> link.step2AdName
            3 -> link.step3AdName
            4 -> link.step4AdName
            else -> ""
        }
        if (!name.isNullOrEmpty())  {
            SplashAdLoader.getInstance().loadSplash(name)
        }
    }
}
