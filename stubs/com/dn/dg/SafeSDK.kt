// Stand-in for the risk-control SDK's (com.dn.dg, not served) entry: the context it is started with. Nothing in the
// app starts the SDK.
package com.dn.dg

import android.content.Context

object SafeSDK {
    lateinit var context: Context
}
