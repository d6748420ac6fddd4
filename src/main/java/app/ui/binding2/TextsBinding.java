/*
 * Concrete binding for a layout of a LinearLayout root and four text views. mapBindings fills five
 * slots: the root by its tag in slot 0 and the text views via ids in slots 1 to 4. The text views
 * are handed to TitleBarBinding in the order its constructor expects. No variables or observed
 * fields exist, so invalidateAll sets pendingFlags to 1 and the scheduled rebind only clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import net.gandroidkuj.ujbctseasy.R;

/**
 * 视图绑定类
 */
public class TextsBinding extends TitleBarBinding {
    /**
     * Maps the four text-view ids to slots 1 to 4; filled once in the static block.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout container;
    /**
     * Guarded by this; nonzero means a rebind is still outstanding.
     */
    public long pendingFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so no variable id is accepted.
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields, so a change report never schedules work.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only binding work is clearing the flags, after which hasPendingBindings reports
            // false.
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
        requestRebind();
    }

    public TextsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root container plus the four text views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private TextsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping: slot 4 (R.id.j4j) becomes actionText, 2 (R.id.am4) detailText, 1
        // (R.id.i5v) subtitleText and 3 (R.id.r6x) titleText. Changing a slot in VIEW_IDS changes
        // which view each field holds.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        // Every bit set at first; invalidateAll below narrows it to 1 and queues the first rebind.
        this.pendingFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        // Clears the tag that mapBindings used to find the container.
        linearLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.i5v, 1);
        VIEW_IDS.put(R.id.am4, 2);
        VIEW_IDS.put(R.id.r6x, 3);
        VIEW_IDS.put(R.id.j4j, 4);
    }
}
