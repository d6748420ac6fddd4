/*
 * Single-argument function that maps a T to a result R.
 */
package app.media.model;

@FunctionalInterface
public interface Transform<T, R> {
    R apply(T t);
}
