// Stand-in for the vimedia mediation SDK's ADDefine (not served): the result of an ad load.
package com.vimedia.ad.common

class ADDefine {
    enum class ADResult { SUCCESS, FAIL }
}
