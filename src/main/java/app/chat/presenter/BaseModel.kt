/*
 * An abstract base that adds nothing beyond the StateCallback contract.
 */
package app.chat.presenter

abstract class BaseModel : StateCallback
