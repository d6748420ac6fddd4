package com.mc.cpyr.module_magic_camera.view.fragment

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusHandler : Function1<AdStatus, Unit> {
    override fun invoke(adStatus: AdStatus) {
        // The status is only read; nothing reacts to it here.
        adStatus.ordinal
    }
}
