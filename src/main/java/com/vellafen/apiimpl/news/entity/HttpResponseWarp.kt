package com.vellafen.apiimpl.news.entity

/** The news server's answer whose data is itself wrapped once more ("data" within "data"). */
class HttpResponseWarp<T> {
    var code: Int = 0
    var message: String? = null
    var data: HttpResponse<T>? = null
}
