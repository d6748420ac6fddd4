/*
 * Holds one shared gauge value kept within a rate configuration that is built lazily on first use.
 * Each read goes through initModel, so the configuration exists before any field is touched.
 * drawAmount picks a random increment from the tier that matches the current value, and addValue
 * applies it, publishes it through the LiveData and sends a record of the new value over the
 * network. The model and the state are shared by every caller of the singleton instance.
 */
package app.decimal.config

import androidx.lifecycle.MutableLiveData
import app.decimal.format.formatFloat
import app.network.ApiClient
import app.security.StringCipher
import com.mc.cpyr.lib_common.game.bank.Decimal
import core.text.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random

class Gauge {
    lateinit var model: RateConfig

    /**
     * Creating the LiveData first runs initModel, so any code that touches state, addValue
     * included, gets a configured model. The LiveData starts with no value until one is set
     * elsewhere.
     */
    val state: MutableLiveData<Float> by lazy {
        initModel()
        MutableLiveData<Float>()
    }

    val value: Float
        get() {
            initModel()
            return state.value ?: 0f
        }

    val formattedValue: String
        get() {
            initModel()
            return formatValue(value)
        }

    val count: Int
        get() {
            initModel()
            // Falls back to 1 when no rate is selected, the same default drawAmount uses.
            return model.selectedRate?.randomCount(model.currentValue) ?: 1
        }

    fun drawAmount(useCount: Boolean = false): Float {
        initModel()
        val canAdd = model.selectedRate != null
        if (!canAdd) return 0f

        val count = model.selectedRate?.randomCount(model.currentValue) ?: 1
        val addR = with(model) {
            if (selectedRate?.ranges()?.isNotEmpty() == true) {
                // The tier index is capped at the last range, so a current value beyond the final
                // tier still draws from that tier.
                var index = selectedRate?.tierIndex(currentValue) ?: 0
                if (index > (selectedRate?.ranges()?.size
                        ?: 1) - 1) index = (selectedRate?.ranges()?.size ?: 1) - 1
                if (useCount) {
                    selectedRate?.ranges()!![index].random(Random) * count / decimalScale
                } else {
                    selectedRate?.ranges()!![index].random(Random) / decimalScale
                }
            } else {
                logger.warn(RateConfig::class.java.simpleName + StringCipher.decrypt(byteArrayOf(), 240))
                1f / decimalScale
            }
        }

        // Clamp the amount so the current value never passes the upper bound
        val maxAdd = run {
            // Example: with an upper bound of 100, a current value of 99.5 and a draw of 0.8, the
            // result is 0.5. At a current value of 100 the result is 0.
            val maxAdd = model.upperBound - model.currentValue
            when {
                maxAdd - addR > 0 -> addR
                maxAdd > 0 -> maxAdd
                else -> 0f
            }
        }

        model.logger.debug(StringDecoder.decode(byteArrayOf(), 87) + maxAdd)

        return maxAdd
    }

    fun addValue(addValue: Float) {
        // Does nothing while the LiveData holds no value. Assigning state.value means this must
        // run on the main thread.
        val v = state.value ?: return
        var mV = v + addValue

        if (mV > model.upperBound) {
            mV = model.upperBound
        }
        state.value = mV
        if (mV >= model.upperBound) {
            mV = model.upperBound
        }
        // The stored current value is already capped, so the next drawAmount measures the headroom
        // from this value.
        model.currentValue = mV
        val vStr = mV.formatFloat(model.precision.unit)
        // The record carries both bounds, the value formatted to the precision unit, and the unit
        // itself.
        val json = model.gson.toJson(RecordItem(model.lowerBound.toString(), model.upperBound.toString(), vStr, model.precision.unit))
        model.disposables?.add(
            ApiClient.service().request(StringDecoder.decode(byteArrayOf(), 242), json)
                .subscribeOn(Schedulers.io())
                .subscribe(TokenSaveConsumer<String>(model, json), ErrorConsumer<Throwable>(model))
        )
    }

    fun formatValue(value: Float): String {
        initModel()
        return value.formatFloat(model.precision.unit)
    }

    fun initModel() {
        // Later calls return at once, so the defaults below are applied only once per instance.
        if (this::model.isInitialized) return

        val config = RateConfig()
        config.initialValue = 8.88f
        val decimal = Decimal.THREE_DECIMAL
        config.precision = decimal
        RateConfig.applyPrecision(config, decimal)
        config.lowerBound = 90f
        config.upperBound = 100f
        config.selectedRate = DefaultAwardRule()
        config.fetchRate(InstanceInit)
        model = config
        // This second fetch starts only after model has been assigned, unlike the InstanceInit
        // fetch above.
        config.fetchRate(RateChangeHandler(this))
    }

    companion object Holder {
        val instance: Gauge by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Gauge() }
    }
}
