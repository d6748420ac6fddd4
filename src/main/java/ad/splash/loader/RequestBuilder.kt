/*
 * Holds one shared set of splash-ad request settings and observable request state. Callers get the
 * single instance from getInstance and chain the fluent setters, each of which changes the shared
 * lists, map or condition and returns the same builder. The spec list is read from the latest
 * resource posted to requestQueue. Until a resource with data arrives, currentSpecList and
 * findSpec return null.
 */
package ad.splash.loader

import app.ad.model.AdId
import app.ad.model.AdStatusResult
import ad.status.AdRequest
import ad.status.AdSpec
import ad.status.AdSpecList
import app.media.model.Resource
import app.media.model.Transform
import app.media.model.ValueConsumer
import app.util.text.codec.bytes.ByteStringDecoder
import lib.live.ObservableValue

class RequestBuilder private constructor() {

    /**
     * Observers see each resource posted here, but currentSpecList reads only its data part.
     */
    val requestQueue = ObservableValue<Resource<AdSpecList>>()
    val sourceQueue = ObservableValue<Resource<AdId>>()

    val keys = ArrayList<String>()
    val excludedKeys = ArrayList<String>()
    val tags = mutableListOf<String>()
    val durations = mutableMapOf<String, Long>()
    var filters = mutableListOf<Transform<AdSpec, Boolean>>()

    var listeners = mutableListOf<ValueConsumer<AdStatusResult<AdRequest>>>()
    var cacheEnabled = false
    private var enableCondition: Transform<Any?, Boolean>? = null

    fun currentSpecList(): AdSpecList? {
        return requestQueue.value?.data
    }

    /**
     * A second call with the same key replaces the earlier duration instead of adding to it.
     */
    fun putDuration(key: String, duration: Long): RequestBuilder {
        durations[key] = duration
        return this
    }

    fun findSpec(key: String): AdSpec? {
        // Passes 0 as the second argument and yields null while no spec list is present.
        return currentSpecList()?.findSpec(key, 0)
    }

    fun excludeKey(key: String): RequestBuilder {
        // Keys are appended with no duplicate check, so excluding a key twice stores it twice.
        excludedKeys.add(key)
        return this
    }

    fun addFilter(filter: Transform<AdSpec, Boolean>): RequestBuilder {
        filters.add(filter)
        return this
    }

    fun setEnableCondition(condition: Transform<Any?, Boolean>): RequestBuilder {
        enableCondition = condition
        return this
    }

    companion object {

        /**
         * Built on the first getInstance call; the private constructor keeps this the only
         * instance.
         */
        private val lazyInstance by lazy { RequestBuilder() }

        // Decoded once when the class is loaded; the result is not kept.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 115)
        }

        fun getInstance(): RequestBuilder {
            return this.lazyInstance
        }
    }
}
