package app.onboarding.tips

import app.apk.scan.ApkScanner
import app.text.Decoder
import kotlinx.coroutines.CoroutineScope

class SelectItemAction(
    private val store: PageContentProvider,
    private val keyword: String
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val match = ApkScanner.listApks().find { it.author == keyword }
        if (match != null) {
            store.fragmentRef.set(match)
            store.host().showMessage(match.title + Decoder.decode(byteArrayOf(), 45))
            return true
        }
        return false
    }
}
