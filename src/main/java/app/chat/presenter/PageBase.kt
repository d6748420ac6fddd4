/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package app.chat.presenter

abstract class PageBase
