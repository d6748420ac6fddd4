/*
 * Shows a search box prefilled from the launching intent and turns the entered keyword into a page
 * to open. initArguments finishes every other tracked activity and schedules a keyboard task after
 * 500 ms. It also lets the window draw under the status bar and display cutout, and fills the edit
 * field. initData attaches the save, editor-action and back listeners, each given this activity.
 * validateAndSubmit resolves the keyword to a URL and then either shows a toast or starts
 * WebPageActivity.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.config.PopupConfig
import app.lifecycle3.ActivityTracker
import app.base.ApiViewModel
import app.base.DefaultApiViewModel
import app.ui.binding.base.BindingActivity
import app.router.fragment.ScreenKey
import app.core.news.ui.databinding.HotInputBinding
import ads.cpu.feed.DpInitializer
import app.prirotor.listeners.PriroTorSaveListener
import app.prirotor.listeners.PriroTorKeyboardTask
import app.prirotor.listeners.SearchBackClickListener
import app.prirotor.listeners.SearchEditorActionListener
import com.qq.e.base.IBase
import oO00OO00.o0O00o.ooOo0Oo_2
import app.webpage.WebPageActivity

class PriroTorActivity : BindingActivity<HotInputBinding, DefaultApiViewModel>(), IBase {

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 3)
        }
    }

    /**
     * Handler() with no Looper argument binds to the looper of the thread that builds the
     * activity, so posted tasks run on that thread.
     */
    val mainHandler = Handler()

    override fun createViewModel(): DefaultApiViewModel {
        return ViewModelProvider(this).get(
            DefaultApiViewModel::class.java
        )
    }

    override val layoutId: Int
        get() = net.gandroidkuj.ujbctseasy.R.layout.hfy

    override fun initArguments(savedInstanceState: Bundle?) {
        // Close every other tracked activity
        for (activity in ActivityTracker.instance.createdActivities) {
            // This check keeps the current activity alive while every other tracked one is
            // finished.
            if (activity != this) {
                activity.finish()
            }
        }
        // Runs PriroTorKeyboardTask half a second later on the handler's thread; the task keeps a
        // reference to this activity until it runs.
        mainHandler.postDelayed(PriroTorKeyboardTask(this), 500)
        actionBar?.hide()
        supportActionBar?.hide()
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN lets content extend beneath the transparent status bar, and
        // LAYOUT_STABLE keeps the insets steady when system bars show or hide.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep the default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.getAttributes()
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(lp)
        }
        val content = intent?.getStringExtra(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 248)).orEmpty()
        ScreenKey.i(PopupConfig.Codecs.ByteStringCodec.decode(byteArrayOf(), 47), ooOo0Oo_2.ooOooO0O(byteArrayOf(), 106) + content)
        binding.searchEdit.setText(content)
        // Puts the cursor after the prefilled text; an empty extra puts it at position 0.
        binding.searchEdit.setSelection(binding.searchEdit.getText()?.length ?: 0)
    }
    override fun initData() {
        binding.saveButton.setOnClickListener(PriroTorSaveListener(this))
        binding.searchEdit.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.backButton.setOnClickListener(SearchBackClickListener(this))
    }

    override fun bindEvents() {

    }

    /**
     * An empty keyword is still passed to resolveUrl; a null or empty result shows a short toast
     * and returns false without opening any page, otherwise the page opens and true is returned.
     */
    fun validateAndSubmit(): Boolean {
       val keyword = binding.searchEdit.text.toString()
        val url = DpInitializer.resolveUrl(keyword)
        if (url.isNullOrEmpty()) {
            Toast.makeText(this, PopupConfig.Codecs.ByteStringCodec.decode(byteArrayOf(), 78), Toast.LENGTH_SHORT).show()
            return false
        }
        WebPageActivity.startActivity(this, keyword, url, 2, null)
        return true
    }

}
