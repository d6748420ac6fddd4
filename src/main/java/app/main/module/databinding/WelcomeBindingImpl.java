/*
 * Concrete welcome dialog binding: mapBindings finds the five views by id and hands them to the
 * base fields. setViewModel and invalidateAll raise a dirty flag and request a rebind.
 * executeBindings lowers the flag and reads the model's text and links once. Nothing observes the
 * model, so later changes to its values reach the views only after another setViewModel or
 * invalidateAll.
 */
package app.main.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.onboarding.dialog.LinkTextBuilder;
import net.gandroidkuj.ujbctseasy.R;

public class WelcomeBindingImpl extends WelcomeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * True from construction until executeBindings runs. Every access holds this object's lock.
     */
    private boolean mDirty;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.link_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.negative_button, 4);
        sViewsWithIds.put(R.id.positive_button, 5);
    }

    public WelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private WelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, and slots 1 to 5 follow the order put in sViewsWithIds.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(LinkTextBuilder viewModel) {
        // Stored before the flag is raised, so the scheduled pass reads this model.
        mViewModel = viewModel;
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
        // The model goes in only through setViewModel, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to act on.
        return false;
    }

    /** The title shows the view model's text, the link line its linked text. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        LinkTextBuilder viewModel = mViewModel;
        // With no model, the flag is still cleared and both views keep their old text.
        if (viewModel == null) return;
        // Reads each value at this moment only, with no observer kept on it.
        title.setText(viewModel.getLiveText().getValue());
        linkText.setText(viewModel.getLiveLinks().getValue());
    }
}
