/*
 * A function object that, applied to a SharedPreferences editor, puts value under key.
 */
package app.prefs

import android.content.SharedPreferences

class PreferenceEditor(val key: String, val value: String): (android.content.SharedPreferences.Editor) -> Unit {

    override fun invoke(p1: SharedPreferences.Editor) {
        p1.putString(key, value);
    }
}
