/*
 * Binding for layout bir that exposes its loading and empty views. It has no variables, so
 * executeBindings does nothing and hasPendingBindings always answers false.
 */
package app.screen;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the news page that picks its content (a container for the child page, loading and empty views) (layout bir). */
public class AdPriorityQueue extends ViewDataBinding {
    /**
     * Slot 0 of the bindings array is the root, so mapBindings gets size 3: the root plus the two
     * ids here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    public final View loadingView;
    public final View emptyView;

    public AdPriorityQueue(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdPriorityQueue(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        loadingView = (View) bindings[1];
        emptyView = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        // The root's own tag is cleared first, then the binding is stored as the root's tag, so
        // DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    public static AdPriorityQueue inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil, which picks the binding class through the registered
        // mappers, so layout bir needs a mapper entry.
        return DataBindingUtil.inflate(inflater, R.layout.bir, root, attachToRoot);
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
