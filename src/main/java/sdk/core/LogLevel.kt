package sdk.core

/** Levels of the ad load log. */
enum class LogLevel { DEBUG, INFO, WARN, ERROR }
