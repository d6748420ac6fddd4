/*
 * Finds the channel list page's views and hands them out as public fields. The public constructor
 * has mapBindings walk the root into a seven-slot array, where slot 0 is the root and slots 1 to 6
 * hold the views that sViewsWithIds lists. The private constructor then casts each slot into its
 * field. The error and empty parts come wrapped in small holder classes, each holding one view.
 * The page declares no variables, so each binding hook returns false or does nothing, and the
 * binding only locates views.
 */
package app.core.feature.hotinput.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the news channel list page (layout qi0): title, back button, refresh layout with its list, error and empty parts. */
public class FragmentHotListBinding extends ViewDataBinding {
    /**
     * Gives each view id its slot in the array that mapBindings fills; a view added here needs a
     * new slot number and a larger array size below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_net, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.error_container, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
    }

    public final TextView tvTitle;
    public final TextView btnNet;
    public final XSwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ErrorLayout layoutError;
    public final EmptyState emptyState;

    public FragmentHotListBinding(DataBindingComponent bindingComponent, View root) {
        // The size 7 covers slot 0 for the root plus the six mapped slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentHotListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvTitle = (TextView) bindings[1];
        btnNet = (TextView) bindings[2];
        refreshLayout = (XSwipeRefreshLayout) bindings[3];
        recyclerView = (RecyclerView) bindings[4];
        // Slots 5 and 6 are read as plain View and wrapped, so callers reach them as
        // layoutError.errorContainer and emptyState.emptyView.
        layoutError = new ErrorLayout((View) bindings[5]);
        emptyState = new EmptyState((View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // This only schedules a rebind; since executeBindings is empty, the rebind changes nothing
        // on screen.
        invalidateAll();
    }

    /** The error part of the page: a click on it loads again. */
    public static final class ErrorLayout {
        public final View errorContainer;

        ErrorLayout(View errorContainer) {
            this.errorContainer = errorContainer;
        }
    }

    /** The part shown when the channel has nothing to show. */
    public static final class EmptyState {
        public final View emptyView;

        EmptyState(View emptyView) {
            this.emptyView = emptyView;
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever marked dirty, so there is never pending work to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the caller that the binding did not take the variable id.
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
