/*
 * Keeps a process-wide current source and model and reports them as events. setModel and setSource
 * record state that dispatchSource and reportState read later, so they need to run first.
 * dispatchSource logs the source and hands it to a callback, while reportState emits a model event
 * followed by a source-specific event.
 */
package app.ui.flyanim

import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import app.cache.mapping.EventDispatcher
import guard.strings.StringDecoder
import app.common.text.codec.bytes.ByteStringDecoder
import app.log.EventLogger

object SourceManager{

    /**
     * Stays SUSPENSE until setSource is first called.
     */
    private var source = Source.SUSPENSE
    /**
     * The setter is private, so setModel is the only way to change the model.
     */
    var model = Model.LOTTERY
        private set

    fun setModel(m: Model){
        model = m
    }

    fun setSource(s : Source){
        // TASK arriving while the stored source is MAKE_MONEY_TASK is recorded as MAKE_MONEY;
        // every other value, including TASK after any other source, is stored unchanged.
        source = if(Source.TASK == s && Source.MAKE_MONEY_TASK == source){
            Source.MAKE_MONEY
        }else{
            s
        }
    }

    /**
     * Runs the callback synchronously with the current source and does not change any state.
     */
    fun dispatchSource(flyDispatch : (source: Source)-> Unit){
        val logger = EventLogger.create(SourceManager::class.java.simpleName)
        logger.log(ByteStringDecoder.decode(byteArrayOf(), 45) + source.desp)
        flyDispatch.invoke(source)
    }

    /**
     * LOTTERY and CONVERSION log a model event and then one event for each listed source, while
     * FEW_TIME logs only when the source is SUSPENSE; unlisted sources and models add nothing.
     */
    fun reportState(){
        when(model){
            Model.LOTTERY -> {
                EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 148))
                when(source){
                    Source.TASK -> EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 158))
                    Source.RECEIVE_TOKEN-> EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 61))
                    Source.TASK_LOTTERY -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 212))
                    Source.TASK_CENTER_HOT-> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 182))
                    Source.SUSPENSE -> {
                        // chained XOR over the bytes, then the key on the first byte
                        val bs = byteArrayOf()
                        // The loop runs from the last byte down to index 1, so each byte is
                        // combined with its predecessor before that predecessor is itself changed.
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        // Each SUSPENSE branch applies its own constant to the first byte: 248
                        // here, 37 under CONVERSION and 98 under FEW_TIME.
                        bs[0] = (248 xor bs[0].toInt()).toByte()
                        EventDispatcher.log(String(bs, Charsets.UTF_8))
                    }
                    else -> {}
                }
            }
            Model.CONVERSION -> {
                EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 131))
                // Unlike LOTTERY, this branch logs nothing for RECEIVE_TOKEN, which falls to the
                // empty else case.
                when(source){
                    Source.TASK -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 176))
                    Source.SUSPENSE -> {
                        // chained XOR over the bytes, then the key on the first byte
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 37).toByte()
                        EventDispatcher.log(String(bs, Charsets.UTF_8))
                    }
                    Source.TASK_LOTTERY -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 17))
                    Source.TASK_CENTER_HOT -> EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 225))
                    else -> {}
                }
            }
            // No model-level event is logged for FEW_TIME; only the SUSPENSE event is sent.
            Model.FEW_TIME -> {
                if(source == Source.SUSPENSE) {
                    // chained XOR over the bytes, then the key on the first byte
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (98 xor bs[0].toInt()).toByte()
                    EventDispatcher.log(String(bs, Charsets.UTF_8))
                }
            }
            else -> {}
        }
    }
}
