// Stand-in for the risk-control SDK (com.dn.dg, not served): its result callback. Nothing in the app starts the SDK;
// the app's bridge (app/safe/delegate) implements these types.
package com.dn.dg

import com.dn.dg.data.SafeCtrParams

interface SafeCallback {
    fun result(success: Boolean, params: SafeCtrParams)
}
