/*
 * Concrete binding for a tabbed pager screen. Its root ConstraintLayout contains a LinearLayout
 * that includes layout b1f as a nested button binding. mapBindings fills eight slots: 0 is the
 * root, 1 the tab container, 2 the included binding, and 3 to 7 the id-mapped views. The nested
 * binding is watched as local field 0, so its changes OR value 1 into pendingFlags, while
 * invalidateAll sets value 2. Rebinds, pending checks, invalidation and the lifecycle owner are
 * each forwarded to the nested binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

import net.gandroidkuj.ujbctseasy.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * 自定义布局绑定类
 */
public class TabPagerBinding extends PagerBinding {
    /**
     * Include table for an eight-slot binding array; the static block registers b1f under slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new IncludedLayouts(8);
    /**
     * Id-to-slot map for slots 3 to 7, the views found by id rather than by tag.
     */
    public static final SparseIntArray VIEW_IDS;
    public long pendingFlags;
    public final ConstraintLayout root;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
        // The nested binding keeps its own flags, so it must run its bindings here as well.
        executeBindingsOn(this.buttonBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so one check on the parent covers
        // both.
        if (this.buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidation, kept apart from value 1, which comes from
            // nested-binding changes.
            this.pendingFlags = 2;
        }
        // Invalidates the nested binding first, so the rebind requested next refreshes it too.
        this.buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner as this one.
        this.buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field 0, reserved by the 1 passed to the base constructor, is the included button
        // binding; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeButtonBinding((ButtonBindingBase) observable, fieldId);
    }

    private boolean onChangeButtonBinding(ButtonBindingBase ButtonBindingBase, int fieldId) {
        // Only field id 0 is treated as a change; other ids report nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true after setting value 1 tells the framework that a rebind is needed.
            this.pendingFlags |= 1;
        }
        return true;
    }

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: root, tab container, included binding, then the five views listed in
        // VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over by position: 2 is the included binding, 1 the container, 6 the
        // spinner, 7 the title, 4 the tab layout, 3 a further text view and 5 the pager. For
        // example, R.id.mve maps to slot 7 and becomes titleText.
        super(bindingComponent, root, 1, (ButtonBindingBase) bindings[2], (LinearLayout) bindings[1], (SpinKitView) bindings[6], (TextView) bindings[7], (TabLayout) bindings[4], (TextView) bindings[3], (ViewPager2) bindings[5]);
        // All bits set until invalidateAll at the end replaces them with 2.
        this.pendingFlags = -1;
        ViewDataBinding viewDataBinding = this.buttonBinding;
        if (viewDataBinding != null) {
            // Links the include to this parent so that its rebind requests go through this
            // binding.
            setContainedBinding(viewDataBinding);
        }
        // The tab container was found by its tag, so that tag is cleared like the root's.
        this.tabContainer.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Slot 1 hosts layout b1f, and its binding is placed in slot 2.
        INCLUDES.setIncludes(1, new String[]{"b1f"}, new int[]{2}, new int[]{R.layout.b1f});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.y7k, 3);
        VIEW_IDS.put(R.id.a8m, 4);
        VIEW_IDS.put(R.id.cwn, 5);
        VIEW_IDS.put(R.id.mhv, 6);
        VIEW_IDS.put(R.id.mve, 7);
    }
}
