package app.chat.presenter

/** A cached page's load states, told to the feed's log as [StatusReporter] tells them. */
class CityName(val name: String) : LoadStateCallbacks by StatusReporter()
