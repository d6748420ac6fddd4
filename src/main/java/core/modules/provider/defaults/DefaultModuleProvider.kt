/*
 * Implements ModuleProvider, which has no members, so it adds nothing.
 */
package core.modules.provider.defaults

import core.framework.support.config.module.ModuleProvider

class DefaultModuleProvider : ModuleProvider
