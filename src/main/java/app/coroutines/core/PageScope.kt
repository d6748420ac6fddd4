package app.coroutines.core

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a page: its work ends with the page. */
typealias PageScope = CoroutineScope
