/*
 * Declares a generic listener type with no methods.
 */
package app.main.core.city.picker.ui.adapter.listener;

public interface ItemListener<T> {
}
