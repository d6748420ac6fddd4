/*
 * Concrete binding for the volume layout. A static table maps each view id to a slot, and
 * mapBindings fills a six-slot array from the root tree using that table. The private constructor
 * then casts those slots into the parent's fields. The layout declares no variables or observed
 * fields, so every binding hook declines or does nothing.
 */
package app.ui.settings.page.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import net.gandroidkuj.ujbctseasy.R;

public class FragmentVolumeBindingImpl extends FragmentVolumeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids take slots 1 to 5 and slot 0 is the root, so a new view needs its own slot, a cast
        // below and a larger count in mapBindings.
        sViewsWithIds.put(R.id.level0_layout, 1);
        sViewsWithIds.put(R.id.level1_layout, 2);
        sViewsWithIds.put(R.id.level2_layout, 3);
        sViewsWithIds.put(R.id.seek_bar, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    public FragmentVolumeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 6 must exceed the largest slot in the table, or mapBindings has no room for
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentVolumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (View) bindings[1], (View) bindings[2],
                (View) bindings[3], (SeekBar) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // This only requests a rebind, and executeBindings has nothing to run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no dirty state to track, so a rebind is never pending.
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
