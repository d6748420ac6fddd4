package com.vellafen.apiimpl.news.entity

/** One news item of a channel: its title, source, time text, pictures and article address. */
class News {
    var title: String? = null
    var from: String? = null
    var timestamp: String? = null
    var imageUrls: List<String>? = null
    var url: String? = null
}
