package app.launch.ads

import android.content.Intent
import android.net.Uri
import app.ad.net.model.AdSource2
import app.cache.AppContext

/** Shows a pending ad task: opens its address. */
object AdPresenter {
    fun show(item: AdSource2) {
        AppContext.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
