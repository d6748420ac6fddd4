// Stand-in for the vimedia mediation SDK's com.vimedia.core.kinetic.config.ADConfig (not served): the ad config
// the SDK loads, with its list of ad positions (member names as the app calls them).
package com.vimedia.core.kinetic.config

class ADConfig {
    val oOOOo0Oo: ADPositionList = ADPositionList()

    class ADPosition(val oOOOo0Oo: String?, private val type: String?, val o0oOooOO: String?) {
        fun getType(): String? = type
    }

    class ADPositionList : ArrayList<ADPosition>()
}
