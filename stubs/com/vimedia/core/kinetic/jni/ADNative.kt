// Stand-in for the vimedia SDK's native bridge (not served): its debug switch.
package com.vimedia.core.kinetic.jni

object ADNative {
    @JvmStatic
    var debug = 0
        private set

    @JvmStatic
    fun setDebug(on: Int) { debug = on }
}
