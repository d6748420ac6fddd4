/*
 * Binds the fragment_news_multi page: mapBindings fills a six-slot array from the id-to-slot map,
 * and the private constructor takes the tab layout, pager and loading view as they are and wraps
 * the error and empty views in holder classes. With no variables, the overrides do nothing beyond
 * invalidateAll's rebind request.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the news tabs page (layout fragment_news_multi). */
public class DialogBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root; the five ids take slots 1 to 5.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.error_view, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final View loadingView;
    public final ErrorLayout errorLayout;
    public final EmptyLayout emptyLayout;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 6 is the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tabLayout = (TabLayout) bindings[1];
        viewPager = (ViewPager) bindings[2];
        loadingView = (View) bindings[3];
        // Callers reach the wrapped views as errorLayout.errorView and emptyLayout.emptyView.
        errorLayout = new ErrorLayout((View) bindings[4]);
        emptyLayout = new EmptyLayout((View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view once its layout tag has been cleared above, so the
        // binding can be looked up from the view.
        setRootTag(root);
        // The rebind it requests finds no work in the empty executeBindings.
        invalidateAll();
    }

    /** The error part of the page: its view reloads on a click. */
    public static final class ErrorLayout {
        public final View errorView;

        ErrorLayout(View errorView) {
            this.errorView = errorView;
        }
    }

    /** The part shown when there is nothing to show. */
    public static final class EmptyLayout {
        public final View emptyView;

        EmptyLayout(View emptyView) {
            this.emptyView = emptyView;
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
