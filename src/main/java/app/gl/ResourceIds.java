/*
 * Holds six integer attribute identifiers in one public constant array.
 */
package app.gl;

public final class ResourceIds {
    // Attribute IDs
    public static final int[] attrs = {
            2130969338,
            2130969339,
            2130969343,
            2130969344,
            2130969345,
            2130969592
    };
}
