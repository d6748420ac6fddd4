/*
 * Copies routed arguments into an EmbedWebFragment's fields when ARouter injects it. inject first
 * looks up the serialization service, then casts the target and reads three strings from its
 * arguments bundle under decoded keys.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.util.text.codec.impl.StringCodec

class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException here.
        val substitute = target as EmbedWebFragment

        // A fragment without an arguments bundle throws at the first of these reads.
        substitute.pageTitle = substitute.arguments!!.getString(
            StringCodec.decode(byteArrayOf(), 230))
        substitute.webUrl = substitute.arguments!!.getString(
            StringCodec.decode(byteArrayOf(), 242))
        substitute.extJs = substitute.arguments!!.getString(
            StringCodec.decode(byteArrayOf(), 13))
    }
}
