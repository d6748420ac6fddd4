/*
 * Copies the "searchKey"-style route argument out of the fragment's arguments Bundle into
 * SearchResultFragment.searchKey. It runs when the fragment calls
 * ARouter.getInstance().inject(this).
 */
package com.vellafen.module.dazibao.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import common.util.text.codec.internal.StringCodec

class `SearchResultFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // This cast throws if the target is any other type.
        val fragment = target as SearchResultFragment
        // arguments!! throws when the fragment has no arguments, and a missing key yields null.
        fragment.searchKey = fragment.arguments!!.getString(StringCodec.decode(byteArrayOf(), 188))
    }
}
