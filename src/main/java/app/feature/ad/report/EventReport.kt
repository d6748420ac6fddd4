package app.feature.ad.report

import app.cache.mapping.EventDispatcher

/** Reports this event, with its parameters, to the app's event log. */
fun String.reportEvent(params: Map<String, String>) = EventDispatcher.dispatchEvent(this, params)
