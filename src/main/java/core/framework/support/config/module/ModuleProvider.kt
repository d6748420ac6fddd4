/*
 * Marker interface with no members; DefaultModuleProvider implements it as is.
 */
package core.framework.support.config.module

interface ModuleProvider
