/*
 * Declares a test on an item together with an integer version, returning whether the item passes.
 */
package app.main.core.city.picker.ui.adapter.listener;

public interface ItemFilter<T> {
    boolean test(T data, int version);
}
