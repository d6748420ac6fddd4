package app.background.picker

import app.cache.mapping.EventDispatcher
import app.bg.coroutines.BgCompressTask
import app.camera.media.LogHelper
import app.text.cipher.core.impl.TextCipher
import app.coroutines.core.ooOOoO
import app.coroutines.core.ooOooO0O
import oO00OO00.o0O00o.ooOo0Oo_2
import oO00OO00.o0O0O00.o0Oo0oO0
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoo0.ooO0o0Oo
import app.background.edit.BackgroundEditActivity

class ResultPathObserver<T>(val activity: BackgroundEditActivity) : o0Oo0oO0<String?> {
    override fun onChanged(path: String?) {
        EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 131))
        LogHelper.instance.log(TextCipher.decode(byteArrayOf(), 225))
        val dialog = activity.dialogState.value
        dialog.hide(activity.supportFragmentManager, TextCipher.decode(byteArrayOf(), 2))
        val viewModel = activity.pageViewModel
        val imagePath = path!!
        // Compresses the image at the given path in the background.
        ooO0o0Oo.oooO0O(
            ooOOoO.oOO0O0,
            ooOooO0O.o000O,
            null,
            BgCompressTask(viewModel, activity, imagePath, 0, -1, null),
            2,
            null
        )
    }
}
