package app.onboarding.tips

import app.apk.scan.ApkScanner
import app.text.Decoder

class SelectItemAction(
    private val store: PageContentProvider,
    private val keyword: String
) {

    fun invoke(): Boolean {
        val match = ApkScanner.listApks().find { it.author == keyword }
        if (match != null) {
            store.fragmentRef.set(match)
            store.host().showMessage(match.title + Decoder.decode(byteArrayOf(), 45))
            return true
        }
        return false
    }
}
