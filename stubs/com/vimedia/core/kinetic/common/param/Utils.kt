// Stand-in for the vimedia SDK's parameter utilities (not served): its debug-log switch.
package com.vimedia.core.kinetic.common.param

object Utils {
    @JvmStatic
    var db = 0
        private set

    @JvmStatic
    fun setDB(on: Int) { db = on }
}
