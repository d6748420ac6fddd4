/*
 * Implements the console binding: the constructor pulls the tagged views out of the inflated
 * layout, and setTitle stores the title, marks the binding dirty and asks for a rebind, after
 * which executeBindings copies the title into titleView. A single dirty flag, guarded by the
 * instance lock, records whether a rebind is still due.
 */
package app.console.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import net.gandroidkuj.ujbctseasy.R;

public class ConsoleBindingImpl extends ConsoleBinding {
    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is the root, so the
     * three views plus the root give the 4 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean mDirty;

    static {
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public ConsoleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings must fill the array before the parent constructor runs, because the views
        // are passed straight to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ConsoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first and then set to this binding, which is how the view is
        // linked back to its binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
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

    /** The sheet shows its title above the list. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the view is written, so a setTitle that lands during the
            // bind sets it again and triggers another pass.
            mDirty = false;
        }
        titleView.setText(mTitle);
    }
}
