/*
 * This TypeToken subclass lets Gson recover the erased List<String?>? type.
 */
package app.ad.net

internal class StringListTypeToken : com.google.gson.reflect.TypeToken<List<String?>?>()
