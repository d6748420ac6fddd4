/*
 * Concrete ApiViewModel that adds nothing, so it can be created directly.
 */
package app.base

class DefaultApiViewModel : ApiViewModel()
