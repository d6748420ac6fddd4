/*
 * Holds one process-wide AMap location client and its option set, both built when this object is
 * first touched. The init block takes the application and location component from shared
 * components and marks the AMap privacy terms as shown and agreed. It then forces the lazy client
 * and applies the options. The privacy calls come first, so they run before the client is created.
 * The two factory objects are the lazy initializers, so the client and options are each built
 * once.
 */
package com.dn.wc.base.location

import android.app.Application
import android.location.Location
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import core.base.app.common.runtime.application.baseAppComponent
import core.base.geo.data.local.store.component.LocationComponent
import core.location.client.provider.LocationClient

object RxLocation {

    class NoLocationException(msg: String, cause: Throwable?) : Exception(msg, cause)

    val application: Application
    val locationComponent: LocationComponent
    val optionsLazy: Lazy<AMapLocationClientOption>
    val clientLazy: Lazy<LocationClient>
    val placeholderLocation = Location("none")

    init {
        application = baseAppComponent.application()
        locationComponent = LocationComponent.instance
        optionsLazy = lazy(LocationOptionFactory)
        clientLazy = lazy(LocationClientFactory)

        // Privacy policy has been shown, contains the AMap terms and was agreed to
        AMapLocationClient.updatePrivacyShow(application, true, true)
        AMapLocationClient.updatePrivacyAgree(application, true)

        // Reading the value here creates the client during object init, so it already exists with
        // its options set before any caller uses it.
        val client = clientLazy.value
        client.setLocationOption(optionsLazy.value)
    }


    object LocationOptionFactory : () -> AMapLocationClientOption {
        override operator fun invoke() = AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            setGpsFirst(false)
            setHttpTimeOut(6000)
            setInterval(2000)
            setNeedAddress(true)
            // Single-fix mode with address lookup; the HTTP timeout is 6000 ms and the interval
            // 2000 ms.
            setOnceLocation(true)
            setOnceLocationLatest(false)
            // This setter is static, so it changes the protocol for every AMap client in the
            // process, not just this option object.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)

            setSensorEnable(false)

            setWifiScan(true)
            setLocationCacheEnable(true)

            oOOo000O = true

            o0O0O00 = true

            setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
        }
    }

    object LocationClientFactory : () -> LocationClient {
        /**
         * Uses the application context so the client does not hold on to an activity.
         */
        override operator fun invoke() =
            LocationClient(application.applicationContext)
    }

}
