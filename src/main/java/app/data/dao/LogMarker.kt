/*
 * Declares an empty marker interface with no members.
 */
package app.data.dao

interface LogMarker
