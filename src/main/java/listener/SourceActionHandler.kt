/*
 * Maps a Source to a logged event: FIRST_BIND_ALI and SIGN_15 each log one event, and every other
 * source does nothing. MoneyTaskOpenClickListener hands it to SourceManager after an ad reward.
 */
package listener

import com.mc.cpyr.lib_common.utils.Source
import oO00OO00.o0O00o.ooOo0Oo_2
import oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo
import app.cache.mapping.EventDispatcher

object SourceActionHandler : Function1<Source, Unit> {
    override fun invoke(source: Source) {
        when (source) {
            Source.FIRST_BIND_ALI -> {
                EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 148))
            }
            Source.SIGN_15 -> {
                EventDispatcher.log(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 224))
            }
            else -> {}
        }
    }
}
