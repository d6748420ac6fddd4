package app.cache.dao

import android.graphics.drawable.Drawable

/** One app shown on a scene's page: its icon ([cover]) and its name ([uri]). */
class ShelfItem(val cover: Drawable?, val uri: String)
