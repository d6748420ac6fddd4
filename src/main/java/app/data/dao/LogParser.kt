/*
 * Declares conversion of a list of text lines into CacheItem records.
 */
package app.data.dao

import app.core.main.data.entity.CacheItem

interface LogParser {
    fun parse(lines: List<String>): List<CacheItem>
}
