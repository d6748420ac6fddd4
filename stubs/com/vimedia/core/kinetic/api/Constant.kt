// Stand-in for the vimedia mediation SDK's com.vimedia.core.kinetic.api.Constant (not served): the kinds of
// config the SDK loads at its start and the result codes it reports for them.
package com.vimedia.core.kinetic.api

class Constant {
    enum class CFGTYPE { CACHE, AD }

    enum class CFGCODE { SUCCESS, FAIL_TASKING, FAIL_EXPIRES, FAIL_NET, FAIL_CONNECT_ERROR, FAIL_CONFIG_ERROR, FAIL_APIGET, FAIL_DEBUG, FAIL_ADFLAG }
}
