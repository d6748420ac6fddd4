/*
 * Binds one console row. setItem stores the item, marks the binding dirty under its lock and
 * requests a rebind, and executeBindings then clears the flag and copies the item's title and
 * status into the two TextViews. The constructor ends with invalidateAll, so a first bind is
 * already queued when the row is created.
 */
package app.console.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.console.fragment.AbsConsoleFragment;
import net.gandroidkuj.ujbctseasy.R;

public class ItemConsoleBindingImpl extends ItemConsoleBinding {
    /**
     * Keys are view ids and values are slots; slot 0 is the root, so the two views plus the root
     * give the 3 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean mDirty;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.status, 2);
    }

    public ItemConsoleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemConsoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first bind; while mItem is still null that pass returns early and leaves both
        // views as inflated.
        invalidateAll();
    }

    @Override
    public void setItem(AbsConsoleFragment.ConsoleItem item) {
        mItem = item;
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The row shows the item's title and its last checked state. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag before reading mItem means an item set during the bind marks the
            // binding dirty again and is picked up on the next pass.
            mDirty = false;
        }
        AbsConsoleFragment.ConsoleItem item = mItem;
        // A null item leaves both views showing whatever they last held, so setting null does not
        // blank a reused row.
        if (item == null) return;
        title.setText(item.getTitle());
        status.setText(item.getStatus());
    }
}
