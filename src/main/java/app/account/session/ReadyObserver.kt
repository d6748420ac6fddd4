/*
 * Observer that logs out its SessionManager whenever it receives a non-null Resource; a null
 * change does nothing.
 */
package app.account.session

import androidx.lifecycle.Observer
import app.media.model.Resource
import oO00OO00.o0O00o.ooOo0Oo_2

class ReadyObserver<T>(private val owner: SessionManager) : Observer<T> {
  override fun onChanged(resource: T) {
    // The cast throws if a non-null value is not a Resource.
    if (resource as Resource<*>? != null) {
      owner.logout(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 228))
    }
  }
}
