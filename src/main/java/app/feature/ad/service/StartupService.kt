package app.feature.ad.service

import com.alibaba.android.arouter.facade.template.IProvider

/** A service, found through its route, that the start begins. */
interface StartupService : IProvider {
    fun start()
}
