/*
 * Function that takes three arguments, T, O and P, and returns R.
 */
package app.media.model;

@FunctionalInterface
public interface TriFunction<T, O, P, R> {
    R apply(T t, O o, P p);
}
