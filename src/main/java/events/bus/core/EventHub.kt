package events.bus.core

import org.greenrobot.eventbus.EventBus

/** The app's event bus: EventBus's default bus. */
object EventHub {
    @JvmStatic
    fun instance(): EventBus = EventBus.getDefault()
}
