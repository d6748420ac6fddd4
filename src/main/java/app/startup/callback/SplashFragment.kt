/*
 * Dialog fragment that starts a five-second timeout and begins observing the ad request queue once
 * its activity is created. StateObserver marks the timeout's flag done when the queue changes,
 * then shows the ad or reports failure. When the timeout fires, it reports -3 to the button
 * observer. ResultConsumer and StateObserver report codes through getObserver and call openDialog,
 * which removes this fragment.
 */
package app.startup.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.cache.mapping.EventDispatcher
import app.base.core.kit.common.fragment.BaseDialogFragment
import app.base.core.kit.common.timeout.ScopeHolder
import app.base.core.kit.log.output.EventLogger
import ad.splash.loader.RequestBuilder
import app.startup.splash.databinding.ItemViewHolder
import app.strings.codec.bytes.decode.ByteStringDecoder
import app.toolkit.android.view.trace.tracker.ViewTracker
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import support.text.StringDecoder

class SplashFragment : BaseDialogFragment<ItemViewHolder>() {

    /**
     * Built on first access and reused afterwards, so every getObserver call returns the same
     * instance.
     */
    private val btnObserver by lazy { BtnInterfaceObserver(this) }

    /**
     * Shared with StateObserver so it can mark the timeout done. It is null until
     * onActivityCreated runs.
     */
    var loadFlag: ScopeHolder.LoadFlag? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 145))

        val scopeHolder = ScopeHolder(lifecycleScope)
        // 5초 안에 결과가 없으면 -3 결과를 알림
        loadFlag = scopeHolder.timeout(5000L, Runnable {
            if (ViewTracker.isLoggable(1)) {
                EventLogger.error(StringDecoder.decode(byteArrayOf(), 109).toString())
            }
            getObserver().onResult(-3)
        })

        RequestBuilder.getInstance().requestQueue.observe(viewLifecycleOwner, StateObserver<Any?>(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return ItemViewHolder.inflate(inflater, parent, false)
    }

    override fun initView() {
    }

    fun getObserver(): BtnInterfaceObserver {
        return btnObserver
    }

    companion object Factory {
        fun openDialog(dialog: SplashFragment) {
            // parentFragmentManager throws when the fragment is not attached. That case is caught
            // and nothing is removed.
            val fm = try {
                dialog.parentFragmentManager
            } catch (e: Exception) {
                null
            }
            if (fm != null) {
                val transaction = fm.beginTransaction()
                transaction.remove(dialog)
                // Allowing state loss lets the removal go ahead after the host has saved its
                // state, though the change may not survive a restore.
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
