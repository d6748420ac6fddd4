package app.chat.presenter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView

class ImageUrlTarget (
    var url: String
) :  ViewAction(null) {
    override fun onViewClicked(view: View) {
        val imageView = view as ImageView
        imageView?.let {
            (oOO0O0.oo0O0oo0.ooO0o0Oo.o000O.oooo0O0o(imageView) as oOO0O0.ooOo0Oo.oOOOo0Oo.ooO0o0Oo.ooO0o0Oo.oooo0O0o.o000O)
                .o0OO00o0(url)
                .o0oOoOoo(oOO0O0.oo0O0oo0.ooO0o0Oo.ooOo0Oo.oo0OO00o.o0oOoO0.o000O.oOOOo0Oo(oOO0O0.ooOo0Oo.oOOOo0Oo.ooO0o0Oo.ooO0o0Oo.oooo0O0o.o0oOooOO.ooO0o0Oo))
                .o0OO00o0(ColorDrawable(0xFFF2F2F2.toInt()))
                .o0oOoooo(imageView)
        }
    }
}
