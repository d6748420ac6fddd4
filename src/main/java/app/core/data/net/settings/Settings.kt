package app.core.data.net.settings

import app.core.data.net.auth.Credentials

/** The settings of a session under [credentials]. */
class Settings(val credentials: Credentials, val value: String)
