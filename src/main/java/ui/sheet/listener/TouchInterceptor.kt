/*
 * Takes a view and an enabled flag and returns a Boolean interception decision.
 */
package ui.sheet.listener

import android.view.View

interface TouchInterceptor {
    fun intercept(view: View, enabled: Boolean): Boolean
}
