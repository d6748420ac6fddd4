package lib.support.core.base;

/** Base of the support classes; it declares no members of its own. */
public class Base {}
