// Stand-in for the vimedia mediation SDK's config listener (not served): told how each config load ended.
package app.thirdparty.ads.kinetic.setup.callback

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

interface ConfigCallback {
    fun onConfigResult(type: CFGTYPE?, code: CFGCODE?)
}
