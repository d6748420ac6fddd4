/*
 * Fills ModelShowBinding's view fields from the views that mapBindings finds by id in the
 * model_show layout. Slot 0 is the root and slots 1 to 6 are the views in sViewsWithIds, passed
 * cast to the base constructor. The layout has no variables or observables, so binding does
 * nothing and nothing is ever pending.
 */
package com.app.core.background.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import net.gandroidkuj.ujbctseasy.R;

public class ModelShowBindingImpl extends ModelShowBinding {
    /**
     * Maps each view id to its slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.model_back, 1);
        sViewsWithIds.put(R.id.model_title, 2);
        sViewsWithIds.put(R.id.model_pager, 3);
        sViewsWithIds.put(R.id.model_name, 4);
        sViewsWithIds.put(R.id.model_action, 5);
        sViewsWithIds.put(R.id.model_image, 6);
    }

    public ModelShowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ModelShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ViewPager2) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that it can be found again from the view; the root's
        // own tag was cleared just before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No dirty state is kept; a rebind is only scheduled, and it does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false here, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
