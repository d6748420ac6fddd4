/*
 * Concrete binding for the idiom page: mapBindings fills a nine-slot array from the id table, and
 * the constructor hands each slot to the base class in that class's parameter order. No variables
 * or dirty state exist, so the rebind machinery runs but binds nothing.
 */
package app.game.core.phrase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import net.gandroidkuj.ujbctseasy.R;

public class FragmentPhraseBindingImpl extends FragmentPhraseBinding {
    /**
     * Slot order is toolbar 1, offset 2, count 3, tag list 4, phrase list 5, hint 6, confirm 7 and
     * overlay 8; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.offset_view, 2);
        sViewsWithIds.put(R.id.count_view, 3);
        sViewsWithIds.put(R.id.tag_recycler, 4);
        sViewsWithIds.put(R.id.phrase_recycler, 5);
        sViewsWithIds.put(R.id.hint_view, 6);
        sViewsWithIds.put(R.id.confirm_button, 7);
        sViewsWithIds.put(R.id.overlay_container, 8);
    }

    public FragmentPhraseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 9: root plus eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentPhraseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base parameters, for example confirm comes from slot 7
        // and layout from slot 0, so a new view needs both a table entry and a matching argument
        // position.
        super(bindingComponent, root, 0, (View) bindings[7], (TextView) bindings[3], (TextView) bindings[6],
                (FrameLayout) bindings[0], (TextView) bindings[2], (FrameLayout) bindings[8], (RecyclerView) bindings[5],
                (RecyclerView) bindings[4], (CommonHeaderToolbar) bindings[1]);
        // layout holds slot 0, the root, so this clears the root's layout tag before setRootTag
        // tags it with this binding.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because nothing is tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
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
