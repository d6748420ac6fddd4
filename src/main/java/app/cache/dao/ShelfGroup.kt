package app.cache.dao

/** The steps of a scene's page, under the page's title and icon. */
class ShelfGroup(val title: String, val icon: String, val items: List<FilterRule>)
