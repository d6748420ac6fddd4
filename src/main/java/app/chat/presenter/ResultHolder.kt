/*
 * Specialises Result2 to hold a CachedResponse of a non-null type T, adding no members.
 */
package app.chat.presenter

class ResultHolder<T : Any> : Result2<CachedResponse<T>>()
