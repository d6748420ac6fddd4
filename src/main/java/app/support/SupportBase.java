/*
 * Declares SupportBase, a public subclass of Base that adds no members.
 */
package app.support;

import lib.support.core.base.Base;

public class SupportBase extends Base {}
