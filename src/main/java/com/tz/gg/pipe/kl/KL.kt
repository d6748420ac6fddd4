/*
 * ARouter provider exposing an enabled flag and a Settings object.
 */
package com.tz.gg.pipe.kl

import app.base.common.util.Settings
import com.alibaba.android.arouter.facade.template.IProvider

interface KL : IProvider {
    fun isEnabled(): Boolean
    fun getSettings(): Settings
}
