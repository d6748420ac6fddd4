/*
 * Concrete binding for the tab layout. VIEW_IDS maps four child ids to slots 1 to 4 of the views
 * array, and slot 0, the root, becomes rootLayout. The layout has no variables, so setVariable
 * rejects every id and executeBindings only clears the dirty flag that invalidateAll sets before
 * scheduling a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.gandroidkuj.ujbctseasy.R;

import androidx.databinding.DataBindingComponent;

public class TabPagerBinding extends TabLayoutBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.le6, 1);
        VIEW_IDS.put(R.id.swh, 2);
        VIEW_IDS.put(R.id.si3, 3);
        VIEW_IDS.put(R.id.h1o, 4);
    }

    /**
     * Starts nonzero so a new binding reports pending work; it is guarded by this object's lock.
     */
    public long dirtyFlags = -1;

    public TabPagerBinding(DataBindingComponent component, View root) {
        // Five slots: the root plus the four ids in VIEW_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEW_IDS));
    }

    private TabPagerBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (AppCompatImageButton) views[1], (ConstraintLayout) views[0], (TextView) views[2],
            (TabLayout) views[3], (ViewPager2) views[4]);
        rootLayout.setTag(null);
        // Tagged with the library's dataBinding id so the binding can be retrieved from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
