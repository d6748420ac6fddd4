/*
 * A console fragment that lists cached config details as rows. loadItems adds a counter row, a
 * notice row and a timestamp row, in that order. Each row extends TypedItem, and
 * BaseItem.fetchState supplies its text. fetchState reads SessionManager.state and returns decoded
 * fallback text when that state or its configB is missing. Otherwise it calls the row's render.
 * createBinding must run before getRecyclerView, because it assigns binding and sets up the
 * feature checkbox.
 */
package app.console.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager
import app.ad.net.model.RemoteConfig
import base.data.source.FeatureFlags
import app.common.text.TextDecoder
import app.cache.mapping.AppConfig
import app.console.databinding.ConsoleBinding
import app.refresh.Constants
import app.time.sync.NetworkTimeStore
import java.text.SimpleDateFormat
import java.util.Date
import lib.text.StringDecoder

class CacheConfig : AbsConsoleFragment() {

    companion object {
    }

    /**
     * Assigned in createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConsoleBinding

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * Capacity 2 is only an initial size; the list grows to hold all three rows.
     */
    override suspend fun loadItems() = ArrayList<AbsConsoleFragment.ConsoleItem>(2).apply {
        addItem(this, CounterItem())
        addItem(this, FieldItem())
        addItem(this, TimestampItem())
    }



    fun onViewDestroyed() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ConsoleBinding.inflate(inflater, container, false).let { result ->
        binding = result
        binding.checkBox.apply {
            // Defaults to unchecked when the flag has no stored value.
            val isEnabled = FeatureFlags.getBoolean(
                Constants.keyEnabled, false)
            setChecked(isEnabled)
        }
        // The listener is attached after setChecked, so restoring the stored state does not fire
        // it.
        binding.checkBox.setOnCheckedChangeListener(SwitchCheckListener)
        result
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    class FieldItem : TypedItem(TextDecoder.decode(byteArrayOf(), 94)) {
        /**
         * Shows noticeText with a literal "s" appended.
         */
        override suspend fun render(configA: OnlineConfigData, configB: RemoteConfig): CharSequence = "${configB.noticeText}s"

    }

    class TimestampItem : TypedItem(TextDecoder.decode(byteArrayOf(), 14)) {
        override suspend fun render(configA: OnlineConfigData, configB: RemoteConfig): CharSequence {
            // Date reads the cached value as epoch milliseconds.
            val time = NetworkTimeStore.getCachedTime()
            val stringDecoder = StringDecoder.decode(byteArrayOf(), 236)
            // SimpleDateFormat formats with the device's default locale and time zone.
            return SimpleDateFormat(stringDecoder).format(Date(time))
        }
    }

    class CounterItem : TypedItem(StringDecoder.decode(byteArrayOf(), 219)) {
        /**
         * Shows the current createdCount as decimal text.
         */
        override suspend fun render(configA: OnlineConfigData, configB: RemoteConfig): CharSequence = AppConfig.createdCount.toString()
    }

    /**
     * Generic base whose F is the type that render expects for configB.
     */
    abstract class BaseItem<F>(sequence: CharSequence) : AbsConsoleFragment.SimpleCheckItem(sequence) {
        override suspend fun fetchState(): CharSequence {
            val tracked = SessionManager.state
            if (tracked == null) {
                return StringDecoder.decode(byteArrayOf(), 104)
            } else {
                val loaded = tracked.configB ?: return StringDecoder.decode(byteArrayOf(), 77)
                // The cast to F is unchecked because of type erasure.
                return render(tracked, loaded as F)
            }
        }


        abstract suspend fun render(configA: OnlineConfigData, configB: F): CharSequence
    }

    /**
     * Fixes F to RemoteConfig, so subclasses receive a typed config in render.
     */
    abstract class TypedItem(sequence: CharSequence) : BaseItem<RemoteConfig>(sequence) {

    }
}
