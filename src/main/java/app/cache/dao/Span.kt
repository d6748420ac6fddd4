package app.cache.dao

/** One battery record of the scene database: when ([offset], ms) and the level then ([length], %). */
class Span(@JvmField val offset: Long, @JvmField val length: Int) {
    @JvmField
    var id: Int? = null
}
