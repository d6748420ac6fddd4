/*
 * Specializes ConfigValueTask with a fixed second argument, passing the context and name through.
 */
package app.version.provider

import android.content.Context
import oO00OO00.o0O00o.ooOo0Oo_2

class PreferencesStore(
    appContext: Context,
    name: String = "",
) : ConfigValueTask(appContext, ooOo0Oo_2.ooOooO0O(byteArrayOf(), 9), name)
