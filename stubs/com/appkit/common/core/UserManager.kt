// Stands in for the app's user account and its VIP membership (sign-in and billing are not rebuilt): no one is
// signed in, so no one is VIP.
package com.appkit.common.core

object UserManager {
    fun isVip(): Boolean = false
}
