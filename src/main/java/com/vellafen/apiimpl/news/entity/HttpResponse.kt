package com.vellafen.apiimpl.news.entity

/** The news server's answer: its status code and message, and the data asked for. */
class HttpResponse<T> {
    var code: Int = 0
    var message: String? = null
    var data: T? = null
}
