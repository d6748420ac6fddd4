package app.chat.presenter

/** The module of a cached page's graph: its presenter is the channel's [CityName]. */
class Constants
