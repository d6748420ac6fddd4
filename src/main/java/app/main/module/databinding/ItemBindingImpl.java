/*
 * Concrete option-row binding: mapBindings finds the icon, title and message by id and passes them
 * to the base fields. setOption and invalidateAll raise one dirty flag and ask for a rebind.
 * executeBindings lowers the flag and copies the option's code, title and message into the views.
 * hasPendingBindings reports that flag.
 */
package app.main.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.onboarding.dialog.DialogOption;
import net.gandroidkuj.ujbctseasy.R;

public class ItemBindingImpl extends ItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * True from construction until the next executeBindings. Every access holds this object's
     * lock.
     */
    private boolean mDirty;

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
    }

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, and slots 1 to 3 follow sViewsWithIds.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOption(DialogOption option) {
        // Stored before the flag is raised, so the rebind that follows reads the new option.
        mOption = option;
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
        // Only setOption sets the option, so every variable id is rejected here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The row shows the option's icon, title and message. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        DialogOption option = mOption;
        // With no option, the flag is still cleared and the views keep what they showed before.
        if (option == null) return;
        // The option's code is used as a drawable resource id.
        icon.setImageResource(option.getCode());
        title.setText(option.getTitle());
        message.setText(option.getMessage());
    }
}
