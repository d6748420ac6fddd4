package app.decimal.config

import android.os.Handler
import android.os.Looper
import app.sdk.base.core.util.log.LoggerFactory
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The coin balance's settings and state: bounds, precision, award rule and the current value. */
class RateConfig {
    var initialValue = 0f
    var precision: Decimal = Decimal.THREE_DECIMAL
    var decimalScale = 1f
    var lowerBound = 0f
    var upperBound = 0f
    var selectedRate: AwardRule? = null
    var currentValue = 0f
    private var loaded = false
    val logger = LoggerFactory.getLogger(RateConfig::class.java.simpleName)
    val gson = Gson()
    val disposables: CompositeDisposable? = CompositeDisposable()

    /** Hands the current value (the initial one at first) to [callback] on the main thread. */
    fun fetchRate(callback: (Any) -> Unit) {
        if (!loaded) {
            currentValue = initialValue
            loaded = true
        }
        Handler(Looper.getMainLooper()).post { callback(currentValue) }
    }

    companion object {
        @JvmStatic
        fun applyPrecision(config: RateConfig, decimal: Decimal) {
            config.precision = decimal
            var scale = 1f
            repeat(decimal.unit) { scale *= 10f }
            config.decimalScale = scale
        }
    }
}
