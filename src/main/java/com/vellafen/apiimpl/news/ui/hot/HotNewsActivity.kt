/*
 * Hosts one fragment that shows a web address passed in the launching intent. initArguments reads
 * the address from an intent extra and logs it. It then adds an AdConfigHolder fragment over
 * android.R.id.content, with a bundle holding a fixed source string and the address. onNewIntent
 * replaces the stored intent and runs that same step again.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Bundle
import app.config.PopupConfig
import app.base.BaseActivity
import app.cache.FragmentTransactor
import app.router.fragment.ScreenKey
import app.prirotor.listeners.AdConfigHolder
import oO00OO00.o0O00o.ooOo0Oo_2

class HotNewsActivity : BaseActivity() {

    companion object {
        init {
            PopupConfig.Codecs.ByteStringCodec.decode(byteArrayOf(), 56)
        }
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        // A missing intent or extra gives an empty string, so the bundle never carries a null
        // address.
        val url = intent?.getStringExtra(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 1)).orEmpty()
        ScreenKey.i(PopupConfig.Codecs.ByteStringCodec.decode(byteArrayOf(), 72), ooOo0Oo_2.ooOooO0O(byteArrayOf(), 108) + url)
        val fm = supportFragmentManager
        val hotNewsSource =  PopupConfig.Codecs.ByteStringCodec.decode(byteArrayOf(), 236)
        val bundle = Bundle().apply {
            putString(PopupConfig.Codecs.ByteStringCodec.decode(byteArrayOf(), 83), hotNewsSource)
            putString(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 226), url)
        }
        FragmentTransactor.addFragment(fm, AdConfigHolder().apply {
            arguments = bundle
        }, android.R.id.content)
    }

    override fun initWindow() {

    }

    override fun initData() {
    }

    override fun bindEvents() {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent has to run before initArguments, because initArguments reads the extra through
        // intent; in the other order the previous address would be shown again.
        setIntent(intent)
        initArguments(null)
    }

}
