/*
 * Declares a type that is both a ToolChain interceptor and an ARouter IProvider, and adds no
 * members of its own.
 */
package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import core.framework.kit.base.support.router.ToolChain

interface ToolInterceptor: ToolChain.Interceptor, IProvider {
}
