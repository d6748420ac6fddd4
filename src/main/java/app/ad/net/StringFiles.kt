/*
 * Stores strings as files in the app's files directory, one file per key, named by the key's hash
 * code.
 */
package app.ad.net

import core.base.app.common.runtime.application.baseAppComponent
import java.io.File

private fun stringFile(key: String) = File(baseAppComponent.context.filesDir, "str_" + key.hashCode())

fun putStringFile(key: String, value: String) = stringFile(key).writeText(value)

fun getStringFile(key: String): String? = stringFile(key).takeIf { it.exists() }?.readText()
