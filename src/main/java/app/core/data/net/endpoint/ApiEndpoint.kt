package app.core.data.net.endpoint

import app.core.data.net.auth.Credentials

/** A server address reached with [credentials]. */
class ApiEndpoint(val credentials: Credentials, val url: String)
