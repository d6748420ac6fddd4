package app.cache.mapping

import androidx.lifecycle.MutableLiveData
import app.log.EventLogger
import java.util.concurrent.atomic.AtomicInteger

/** App-wide switches and the signal that the home settings changed. */
object AppConfig {
    private val settingsStore = MutableLiveData<Boolean>()

    @JvmStatic
    var isEnabledFlag: Boolean = false

    @JvmStatic
    var featureDisabled: Boolean = false

    @JvmStatic
    fun getSettingsStore(): MutableLiveData<Boolean> = settingsStore

    @JvmStatic
    fun isFeatureDisabled(): Boolean = featureDisabled

    @JvmStatic
    var restrictedMode: Boolean = false

    @JvmStatic
    fun isRestrictedMode(): Boolean = restrictedMode

    /** Activities created and not yet destroyed. */
    @JvmField
    val createdCount = AtomicInteger()

    @JvmStatic
    fun logger() = EventLogger.create(AppConfig::class.java.name)
}
