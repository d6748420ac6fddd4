package com.alibaba.android.arouter.core

import com.alibaba.android.arouter.facade.model.RouteMeta

/** Tests' helper: adds a route to ARouter's table, as a route group that arouter-compiler generates would. */
object TestRoutes {
    fun add(meta: RouteMeta) {
        Warehouse.routes[meta.path] = meta
    }
}
