package app.framework.core.service

import com.alibaba.android.arouter.launcher.ARouter

/** Finds a service by its route. */
class ServiceRouter private constructor() {
    fun find(path: String): Any? = ARouter.getInstance().build(path).navigation()

    companion object {
        val instance by lazy { ServiceRouter() }
    }
}
