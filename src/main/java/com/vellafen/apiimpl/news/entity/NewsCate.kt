package com.vellafen.apiimpl.news.entity

/** One news channel (tab): its name, its channel code `c`, and whether it is offered. */
class NewsCate {
    var name: String = ""
    var c: String = ""
    var available: Boolean = true
}
