/*
 * Concrete binding for the photo-grid base class: mapBindings finds the root and the recycler
 * view, and the recycler is handed to the base constructor, which stores it in its public field.
 * No variables or dirty state exist, so every binding hook is empty or returns false.
 */
package app.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import net.gandroidkuj.ujbctseasy.R;

public class FragmentPhotoListBindingImpl extends FragmentPhotoListBinding {
    /**
     * One entry: the recycler view id goes to slot 1, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public FragmentPhotoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 2 covers the root and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentPhotoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind, and executeBindings does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false since no state is tracked.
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
