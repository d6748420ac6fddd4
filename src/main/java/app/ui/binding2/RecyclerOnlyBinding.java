/*
 * Concrete binding for a layout of a ConstraintLayout root and one RecyclerView. mapBindings fills
 * two slots: the root by its tag in slot 0 and the list via R.id.q91 in slot 1, which the base
 * class stores. No variables or observed fields exist, so the rebind cycle only sets pendingFlags
 * to 1 and clears it to 0.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import net.gandroidkuj.ujbctseasy.R;

/**
 * 视图绑定类
 */
public class RecyclerOnlyBinding extends RecyclerBinding {
    /**
     * Maps the id of the one untagged view to its slot; filled once in the static block.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Guarded by this; nonzero until executeBindings runs.
     */
    public long pendingFlags;
    public final ConstraintLayout root;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns false because the layout declares none.
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        // Asks the framework for a rebind, which ends in executeBindings clearing the flag.
        requestRebind();
    }

    public RecyclerOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root container and the RecyclerView found through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private RecyclerOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        // Starts fully set; the later invalidateAll turns it into 1 and queues the first pass.
        this.pendingFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        // Drops the tag left on the root after mapBindings has used it.
        constraintLayout.setTag(null);
        // Makes the binding retrievable from the root view through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.q91, 1);
    }
}
