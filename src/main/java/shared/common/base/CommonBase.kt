/*
 * Declares a component type with no members of its own, using only BaseComponent's behavior.
 */
package shared.common.base

import lib.component.core.BaseComponent

class CommonBase : BaseComponent()
