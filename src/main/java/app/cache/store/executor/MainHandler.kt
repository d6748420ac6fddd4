package app.cache.store.executor

import android.os.Handler
import android.os.Looper

/** A Handler on [looper] that hands its messages to [callback]. */
class MainHandler(callback: Handler.Callback, looper: Looper) : Handler(looper, callback)
