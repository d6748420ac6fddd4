/*
 * Finds the three views of the hot keyword input page: the back button, the search field and the
 * save button. mapBindings fills a four-slot array, with slot 0 for the root and slots 1 to 3 for
 * the ids in sViewsWithIds, and the private constructor casts each slot into its field. The layout
 * has no variables, so the binding hooks only return false or request a rebind that has nothing to
 * run.
 */
package app.core.news.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the hot keyword input page (layout hfy). */
public class HotInputBinding extends ViewDataBinding {
    /**
     * Slot numbers used by mapBindings; a new view needs the next slot and a larger array size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.search_edit, 2);
        sViewsWithIds.put(R.id.save_button, 3);
    }

    public final TextView backButton;
    public final EditText searchEdit;
    public final TextView saveButton;

    public HotInputBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 is slot 0 for the root plus slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HotInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backButton = (TextView) bindings[1];
        searchEdit = (EditText) bindings[2];
        saveButton = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables, nothing is ever dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable, so it always reports the id as unhandled.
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
