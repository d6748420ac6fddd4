/*
 * Abstract base declaring nothing itself, so subclasses must implement StateCallback.
 */
package app.chat.presenter

abstract class BaseTabCallback : StateCallback
