/*
 * Two-argument callback that returns nothing, the two-value form of ValueConsumer.
 */
package app.media.model;

@FunctionalInterface
public interface BiConsumer<T, O> {
    void accept(T t, O o);
}
