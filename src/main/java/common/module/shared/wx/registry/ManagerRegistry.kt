package common.module.shared.wx.registry

/** The WeChat managers that are alive; each drops itself when its host is destroyed. */
class ManagerRegistry private constructor() {
    val listeners: MutableList<Any> = mutableListOf()

    companion object {
        val instance: ManagerRegistry by lazy { ManagerRegistry() }
    }
}
