package app.store.callback

import android.content.Context
import android.content.Intent

/** An application that hands a finished page's result ([Store.onFinish]) on to its store. */
interface StoreProvider {
    val store: Store

    interface Store {
        fun onFinish(context: Context, intent: Intent)
    }
}
