/*
 * Shows a full-screen ad. startActivity stores an AdRequest and an optional result consumer in
 * soft-referenced companion fields, then launches the activity; the activity takes no intent
 * extras, so those fields must be set before launch. initArguments reads the stored request and
 * passes its unit id, the ad container and two consumers built from it to SplashAdLoader. initData
 * hides the system bars. onDestroy reports an ERROR result to the stored consumer and clears both
 * fields.
 */
package com.vellafen.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import ad.splash.loader.ActivityEventConsumer
import ad.splash.loader.SplashAdLoader
import ad.splash.loader.FeedbackCoroutine as UrlLoadConsumer
import app.banner.host.ViewGroupBannerHost
import app.ad.model.AdStatusResult
import app.base.ApiViewModel
import app.base.DefaultApiViewModel
import app.ui.binding.base.BindingActivity
import app.cache.AppFolder
import app.media.model.ValueConsumer
import app.core.sdk.databinding.ActivityAdBinding
import com.vellafen.api.biz.ad.AdActivity.AdRequest as AdInfo
import app.util.builder.helpers.StringTemplates
import app.util.text.codec.bytes.TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.lang.ref.SoftReference
import net.gandroidkuj.ujbctseasy.R
import shared.strings.StringDecoder

internal class AdActivity : BindingActivity<ActivityAdBinding, ApiViewModel>() {
    companion object {
        /**
         * Because this is a soft reference, the garbage collector may clear it under memory
         * pressure; initArguments then sees null and finishes.
         */
        private var pendingRequest: SoftReference<AdRequest>? = null
        @JvmField
        var pendingCallback: SoftReference<ValueConsumer<AdStatusResult<AdInfo>>>? =
            null

        init {
            // Decoded once when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 203)
        }

        fun startActivity(
            context: Context,
            request: AdRequest,
            callback: ValueConsumer<AdStatusResult<AdInfo>>?
        ) {
            pendingRequest = SoftReference(request)
            // A null callback leaves any earlier consumer in place, so that consumer may receive
            // this request's result in onDestroy.
            if (callback != null) {
                pendingCallback = SoftReference(callback)
            }
            val intent = Intent(context, AdActivity::class.java)
            // Starting an activity from a non-Activity context, such as an Application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    class AdRequest(val adUnitId: String) {
        var active = true
        var dismissed = false
        var tag: String? = null
        var label: String? = null

        /**
         * Equality and hashing use only adUnitId, so two requests with the same id but different
         * flags compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdRequest) return false

            return !(adUnitId != other.adUnitId)
        }

        override fun hashCode(): Int {
            return adUnitId.hashCode()
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 149) + adUnitId + ")"
        }
    }

    private var resumed: Boolean = false

    override fun initArguments(bundle: Bundle?) {
        val request = pendingRequest?.get()
        val adUnitId = request?.adUnitId
        // A missing request or an empty unit id logs both values and finishes without loading
        // anything.
        if (request == null || adUnitId.isNullOrEmpty()) {
            val tag = TextDecoder.decode(byteArrayOf(), 149)
            val message = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 196)).append(request)
                .append(TextDecoder.decode(byteArrayOf(), 216)).append(adUnitId)
            AppFolder.log(tag, StringTemplates.appendDecoded(byteArrayOf(), 202, message))
            finish()
            return
        }
        // Both consumers get the same request object that onDestroy and initData later read.
        SplashAdLoader.getInstance().loadAdWithCallbacks(
            adUnitId, ViewGroupBannerHost(binding.adContainer), this,
            UrlLoadConsumer(request),
            ActivityEventConsumer(this, request)
        )
    }

    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this).get(DefaultApiViewModel::class.java)
    }

    override fun bindEvents() {
    }

    override val layoutId: Int
        get() = R.layout.activity_ad

    /**
     * Reports only when both references survive, and always with AdStatus.ERROR; the dismissed
     * flag picks the message. Clearing the fields afterwards means each launch must store them
     * again.
     */
    override fun onDestroy() {
        super.onDestroy()
        val r = pendingRequest?.get()
        val cb = pendingCallback?.get()
        if (r != null && cb != null) {
            cb.accept(
                AdStatusResult(
                    AdInfo(r.adUnitId),
                    AdStatus.ERROR,
                    if (r.dismissed) StringDecoder.decode(byteArrayOf(), 44) else StringDecoder.decode(byteArrayOf(), 98)
                )
            )
        }
        pendingRequest = null
        pendingCallback = null
    }

    /**
     * A relaunch delivered to this existing instance reloads with whatever request is now stored.
     * initArguments ignores its bundle, so null is passed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initArguments(null)
    }

    override fun onResume() {
        super.onResume()
        // The first onResume only sets the flag. Any later resume, after the activity was paused,
        // finishes it.
        if (resumed) {
            finish()
        }
        resumed = true
    }

    override fun initData() {
        val w = window
        // Sticky immersive mode lays content out behind the status and navigation bars and hides
        // both.
        val flag =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        w.decorView.systemUiVisibility = flag
        // layoutInDisplayCutoutMode exists only from API 28. SHORT_EDGES lets content extend into
        // the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attr = w.attributes
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            w.attributes = attr
        }

        actionBar?.hide()
        supportActionBar?.hide()
        // Only an explicit active == false hides the placeholder; a missing request leaves it
        // visible.
        if (pendingRequest?.get()?.active == false) {
            binding.adPlaceholder.visibility = View.GONE
        }
    }
}
