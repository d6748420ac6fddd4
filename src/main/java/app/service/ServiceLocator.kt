/*
 * Companion lazily creates one shared locator, which owns its DatabaseHolder.
 */
package app.service

class ServiceLocator {
    companion object {
        val databaseCache = lazy { ServiceLocator() }
    }

    val databaseHolder = DatabaseHolder()
}
