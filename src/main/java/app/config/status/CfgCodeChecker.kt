/*
 * Answers feature-gate questions about integer config codes by first mapping each code to a
 * CFGCODE value through CfgCodeConverter, then testing which constant or ordinal comes out.
 */
package app.config.status

import app.component.FeatureGate
import com.vimedia.core.kinetic.api.Constant

/**
 * 类描述 开关码的校验器的实际实现，自有一套逻辑
 */
class CfgCodeChecker : FeatureGate {

    override fun isEnabled(code: Int): Boolean {
        // 按 CFGCODE 的枚举序号判断
        return when (CfgCodeConverter.toCfgCode(code).ordinal) {
            3 -> true
            4 -> true
            5 -> true
            6 -> true
            8 -> true
            else -> false
        }
    }

    /**
     * Given the converter, only code 0 passes here, only code 2 passes isBlocked and only code 1
     * passes isSupported.
     */
    override fun isAllowed(code: Int): Boolean {
        return CfgCodeConverter.toCfgCode(code) == Constant.CFGCODE.SUCCESS
    }

    override fun isBlocked(code: Int): Boolean {
        return CfgCodeConverter.toCfgCode(code) == Constant.CFGCODE.FAIL_EXPIRES
    }

    override fun isSupported(code: Int): Boolean {
        return CfgCodeConverter.toCfgCode(code) == Constant.CFGCODE.FAIL_TASKING
    }
}
