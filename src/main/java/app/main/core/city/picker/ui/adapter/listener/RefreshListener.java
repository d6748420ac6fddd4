/*
 * Declares callbacks for a refresh and for loading more items.
 */
package app.main.core.city.picker.ui.adapter.listener;

public interface RefreshListener {
    void onRefresh();

    void onLoadMore();
}
