// Stand-in for the risk-control SDK's (com.dn.dg, not served) control parameters of a result.
package com.dn.dg.data

class SafeCtrParams(var startD: Boolean = false, var startLR: Boolean = false)
