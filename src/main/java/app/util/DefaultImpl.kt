/*
 * Declares an empty class implementing Bootstrap, with no members of its own.
 */
package app.util

class DefaultImpl : Bootstrap
