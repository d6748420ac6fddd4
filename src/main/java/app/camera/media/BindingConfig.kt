/*
 * Adds a Fragment extension that requests the given permissions through the o0oOoO0 chain and
 * reports the outcome to a Boolean callback wrapped in a CallbackConsumer.
 */
package app.camera.media

import androidx.fragment.app.Fragment
import com.text.cipher.impl.core.StringCipher
import oOO0O0.o0OoooO0.ooO0o0Oo.o0oOoO0
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.oOOOo0Oo.ooO0o0Oo

object BindingConfig {
	private val TAG: String = StringCipher.decode(byteArrayOf(), 136)
	
	fun Fragment.requestPermissions(
		vararg permissions: String,
		rationaleMsg: Array<String> = arrayOf(),
		callback: (Boolean) -> Unit
	) {
		// The vararg array is copied into a mutable list, then turned back into an array so it can
		// be spread into ooO0o0Oo.
		val mutablePermissions = permissions.toMutableList()
		o0oOoO0(this)
			.ooO0o0Oo(*mutablePermissions.toTypedArray())
			.ooOo0Oo(
				CallbackConsumer(callback),
				ooO0o0Oo.o0oOoO0, ooO0o0Oo.o000O
			)
	}
}
