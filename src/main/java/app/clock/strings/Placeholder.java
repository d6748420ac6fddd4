/*
 * Declares an empty class with no fields or methods.
 */
package app.clock.strings;

public class Placeholder {
}
