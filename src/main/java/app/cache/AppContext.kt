/*
 * Exposes the Application as a Context; assign application before reading context.
 */
package app.cache

import android.app.Application
import android.content.Context

/**
 * @Description: app的上下文
 */
object AppContext {
    //app的context
    val context: Context
        get() = application
    lateinit var application: Application
}
