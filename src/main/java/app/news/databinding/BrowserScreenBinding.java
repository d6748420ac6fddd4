/*
 * Binds the ro9 page's views: the public constructor has mapBindings walk the view tree once into
 * a ten-slot array, using the id-to-slot map below, and the private one casts each slot into a
 * field, wrapping the loading and retry views in holder classes. Because there are no variables,
 * the overrides do nothing except invalidateAll, which asks for a rebind.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the article page (layout ro9). */
public class BrowserScreenBinding extends ViewDataBinding {
    /**
     * Slot numbers start at 1 because slot 0 holds the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.share_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.city_name, 5);
        sViewsWithIds.put(R.id.web_view, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
        sViewsWithIds.put(R.id.retry_view, 8);
        sViewsWithIds.put(R.id.ad_container, 9);
    }

    public final TextView closeView;
    public final TextView titleView;
    public final TextView shareView;
    public final ProgressBar progressBar;
    public final TextView cityName;
    public final WebView webView;
    public final LoadingLayout loadingLayout;
    public final ErrorView errorView;
    public final FrameLayout adContainer;

    public BrowserScreenBinding(DataBindingComponent bindingComponent, View root) {
        // There are 10 slots: the root plus the nine mapped ids; any id given a higher slot would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private BrowserScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        closeView = (TextView) bindings[1];
        titleView = (TextView) bindings[2];
        shareView = (TextView) bindings[3];
        progressBar = (ProgressBar) bindings[4];
        cityName = (TextView) bindings[5];
        webView = (WebView) bindings[6];
        // Callers reach these views as loadingLayout.loadingView and errorView.retryView.
        loadingLayout = new LoadingLayout((View) bindings[7]);
        errorView = new ErrorView((View) bindings[8]);
        adContainer = (FrameLayout) bindings[9];
        ((View) bindings[0]).setTag(null);
        // The root's tag, which mapBindings read, is cleared on the line above; setRootTag then
        // ties this binding to the root view so that it can be found from the view.
        setRootTag(root);
        // The first rebind runs an empty executeBindings, so it leaves the views as they were
        // inflated.
        invalidateAll();
    }

    /** The loading part of the page. */
    public static final class LoadingLayout {
        public final View loadingView;

        LoadingLayout(View loadingView) {
            this.loadingView = loadingView;
        }
    }

    /** The error part of the page, with its retry button. */
    public static final class ErrorView {
        public final View retryView;

        ErrorView(View retryView) {
            this.retryView = retryView;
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
