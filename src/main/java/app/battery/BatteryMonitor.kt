/*
 * Tracks whether the device is charging and its battery level, and passes updates to observers.
 * After complete() registers two broadcast receivers on the application context, plug events and
 * battery-change events call publishState, which changes the one shared currentState object in
 * place. setState posts that same object to stateHolder on the main dispatcher, while registered
 * BatteryCallbacks are called only for plug events. Nothing is received until complete() runs. Two
 * private helpers turn byte arrays into the action, extra and log strings.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

import app.util.Completable
import app.store.callback.CallbackList

import app.log.EventLogger
import core.base.app.common.runtime.application.baseAppComponent
import app.platform.core.text.codec.ByteCodec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import shared.data.LiveValue
import oO00OO00.o0O00o.ooOo0Oo_2

import io.reactivex.rxjava3.functions.Consumer

/**
 * 배터리 충전 상태 모니터
 */
object BatteryMonitor : Completable {

    /**
     * Created on first use, which the init block triggers only on API 23 and above.
     */
    private val batteryProvider by lazy {
        baseAppComponent.application.getSystemService(ByteArray(1).xorDecode(0x60)) as BatteryManager
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and every later update.
     */
    private val scope = Dispatchers.Default + SupervisorJob()
    private val coroutineScope = CoroutineScope(scope)

    interface BatteryCallback {
        fun onChargeChanged(isCharging: Boolean)
    }

    class BatteryState {
        @JvmField var isCharging = true
        @JvmField var level = 0
    }

    val stateHolder = LiveValue<BatteryState>()

    /**
     * Receivers mutate this object and pass the same instance to setState, so anyone holding a
     * reference from state or stateHolder sees later field changes.
     */
    private var currentState = BatteryState()

    /** The latest battery state (charging, level). */
    val state: BatteryState
        get() = currentState

    /**
     * Overrides the class default of true; below API 23 the charging flag starts false until a
     * broadcast arrives.
     */
    init {
        currentState.isCharging =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                batteryProvider.isCharging
            } else {
                false
            }
    }

    /**
     * A getter, so each use calls EventLogger.create again instead of reusing one instance.
     */
    private val logger
        get() = EventLogger.create(byteArrayOf().xorDecode(84))

    fun setState(state: BatteryState) {
        currentState = state
        // Main.immediate runs the assignment at once when already on the main thread, otherwise it
        // is posted there.
        coroutineScope.launch(Dispatchers.Main.immediate) {
            stateHolder.value = state
        }
    }

    private val receivers = listOf(
        ChargeStateListener(),
        PlugStateListener()
    )

    /**
     * Registers both receivers; calling it twice registers each receiver again.
     */
    override fun complete() {
        logger.log(byteArrayOf().xorDecode(247))
        for (receiver in receivers) {
            receiver.complete()
        }
    }

    /**
     * 충전 장치 연결, 제거 모니터
     */
    private class PlugStateListener : Completable {

        /**
         * Lazy, so one receiver instance is reused for every registration by this listener.
         */
        private val receiverFactory = lazy {
            PlugReceiver()
        }

        private val context
            get() = baseAppComponent.application

        override fun complete() {
            val filter = IntentFilter()
            filter.addAction(byteArrayOf().xorDecode(18))
            filter.addAction(byteArrayOf().xorDecode(10))
            // A registration failure is logged and swallowed, leaving plug events unmonitored.
            try {
                context.registerReceiver(
                    receiverFactory.value,
                    filter
                )
            } catch (e: Exception) {
                logger.logError(e, byteArrayOf().xorDecode(52))
            }
        }

        internal class PlugReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcasts missing a context, intent or action are ignored.
                if (context == null || intent == null || intent.action == null) {
                    return
                }
                when (intent.action) {
                    // Passing true for calculateLevel makes publishState post the state and notify
                    // callbacks; the level is left unchanged.
                    byteArrayOf().unmask(18) -> {
                        logger.log(byteArrayOf().unmask(133))
                        publishState(true, true)
                    }
                    byteArrayOf().unmask(10) -> {
                        logger.log(byteArrayOf().unmask(103))
                        publishState(false, true)
                    }
                }
            }
        }

    }

    /**
     * 배터리 상태가 변함에 따라 호출
     */
    private class ChargeStateListener : Completable {

        private val receiverFactory = lazy {
            ChargeReceiver()
        }

        private val context
            get() = baseAppComponent.application

        /**
         * Logs and swallows a registration failure, the same way as the plug listener.
         */
        override fun complete() {
            val filter = IntentFilter()
            filter.addAction(byteArrayOf().xorDecode(34))
            try {
                context.registerReceiver(receiverFactory.value, filter)
            } catch (e: Exception) {
                logger.logError(
                    e,
                    byteArrayOf().xorDecode(158)
                )
            }
        }

        internal class ChargeReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null) {
                    return
                }
                if (intent.action == byteArrayOf().unmask(34)) {
                    // Missing extras fall back to level 0 and status -1; -1 matches neither
                    // charging constant, so isCharging becomes false.
                    val level = intent.getIntExtra(byteArrayOf().unmask(122), 0)
                    val status = intent.getIntExtra(byteArrayOf().unmask(172), -1)
                    // A full battery counts as charging, so status FULL gives true.
                    val isCharging =
                        status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                    publishState(isCharging)
                    logger.log(
                        "${byteArrayOf().unmask(142)} $level${
                            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 249)
                        }${isCharging}"
                    )
                    // publishState without its flag only updated currentState, so this setState is
                    // what posts the new charging flag and level.
                    val state = currentState
                    state.level = level
                    setState(state)
                }
            }
        }

    }

    private val callbackHolder = CallbackList<BatteryCallback>()
    /**
     * One shared consumer; charging is set just before each dispatch and is read when forEach runs
     * on the Default dispatcher.
     */
    private val chargeCallback = object : Consumer<BatteryCallback> {

        var charging = false

        override fun accept(t: BatteryCallback) {
            t.onChargeChanged(charging)
        }
    }

    /**
     * With calculateLevel false, only currentState and the consumer's flag change; there is no
     * post and no callback.
     */
    private fun publishState(isCharging: Boolean, calculateLevel: Boolean = false) {
        val state = currentState
        state.isCharging = isCharging
        if (calculateLevel) {
            setState(state)
        }
        chargeCallback.charging = isCharging
        if (calculateLevel) {
            coroutineScope.launch {
                callbackHolder.forEach(chargeCallback)
            }
        }
    }

}

/**
 * 뒤에서부터 각 바이트를 앞 바이트와 XOR 하고 첫 바이트에 키를 적용해 문자열로 변환
 */
private fun ByteArray.xorDecode(key: Int): String {
    // Runs backward so each byte is XORed with its still-unchanged predecessor; for [1, 3, 6] with
    // key 5 the result is [4, 2, 5].
    for (i in size - 1 downTo 1) {
        this[i] = (this[i].toInt() xor this[i - 1].toInt()).toByte()
    }
    // The array is changed in place, so a second call on the same array gives a different result.
    this[0] = (this[0].toInt() xor key).toByte()
    return String(this, Charsets.UTF_8)
}

/**
 * The return value of ByteCodec.decode is ignored; the string is built from this array's contents
 * after that call.
 */
private fun ByteArray.unmask(key: Int): String {
    ByteCodec.decode(this, key)
    return String(this, Charsets.UTF_8)
}
