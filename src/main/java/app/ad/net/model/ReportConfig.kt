package app.ad.net.model

/** The online config's activation report switch. */
class ReportConfig(val reportEnabled: Boolean = true)
