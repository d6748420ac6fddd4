/*
 * Binding for a layout whose ConstraintLayout root holds one FrameLayout; the frame found at slot
 * 1 by mapBindings goes to the superclass constructor. Its only state is a dirty flag that
 * invalidateAll sets before requesting a rebind and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.gandroidkuj.ujbctseasy.R;

import lib.binding.BindingComponent;

public class FrameBinding extends DensityUtils {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.fiz, 1);
    }

    public final ConstraintLayout rootView;

    public long dirtyFlags = -1;

    public FrameBinding(BindingComponent component, View root) {
        // Two slots: the root and the single id in VIEW_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, VIEW_IDS));
    }

    private FrameBinding(BindingComponent component, View root, Object[] views) {
        super(component, root, 0, (FrameLayout) views[1]);
        rootView = (ConstraintLayout) views[0];
        rootView.setTag(null);
        // The root carries this binding as a tag so it can be found from the view.
        root.setTag(R.id.bim, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
