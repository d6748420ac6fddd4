/*
 * Observer that calls logout on its SessionManager every time it receives a value, whatever that
 * value is.
 */
package app.account.session

import androidx.lifecycle.Observer
import oO00OO00.o0O00o.ooOo0Oo_2

class LongObserver<T>(private val owner: SessionManager) : Observer<T> {
  override fun onChanged(t: T) {
    val value = t as Long?
    owner.logout(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 238))
  }
}
