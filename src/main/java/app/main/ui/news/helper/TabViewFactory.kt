package app.main.ui.news.helper

/** Makes the news tabs' label views (the tabs observer builds them in place). */
object TabViewFactory
