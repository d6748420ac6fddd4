/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package app.chat.presenter

class FeedConstants
