package app.chat.presenter

import ad.splash.loader.ClickTargetType
import app.media.model.ValueConsumer

/* ===========================================================
   Consumer that ignores the values it receives
   =========================================================== */
object NoOpConsumer :
    ValueConsumer<ClickTargetType.AdStatusResult> {
    override fun accept(value: ClickTargetType.AdStatusResult) {}
}
