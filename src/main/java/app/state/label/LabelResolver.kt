package app.state.label

import app.core.main.data.entity.CacheItem

class LabelResolver {

    companion object {
        val instance: LabelResolver? = null

        // Falls back to the throwable name when no stack trace text is present.
        @JvmStatic
        fun resolveLabel(cacheItem: CacheItem) =
            if (cacheItem.stackTrace.isNullOrEmpty()) cacheItem.throwableName
            else cacheItem.stackTrace

    }


}
