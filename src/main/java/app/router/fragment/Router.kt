/*
 * Contract for building a fragment from an id and key, and for reporting availability through a
 * callback.
 */
package app.router.fragment

import androidx.fragment.app.Fragment
import app.media.model.ValueConsumer

interface Router {

        fun createFragment(id: Int, key: String): Fragment?

        fun checkAvailable(callback: ValueConsumer<Boolean>)
}
