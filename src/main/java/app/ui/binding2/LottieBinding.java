/*
 * Concrete binding for a layout with a ConstraintLayout root, a Lottie animation view and a text
 * view. mapBindings fills three slots: the root by its tag in slot 0, the animation view via
 * R.id.h6o in slot 1 and the text view via R.id.vfz in slot 2. It declares no variables or
 * observed fields, so invalidateAll sets pendingFlags to 1 and the scheduled rebind only clears
 * it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;

import net.gandroidkuj.ujbctseasy.R;

/**
 * 视图绑定类
 */
public class LottieBinding extends AnimationBinding {
    /**
     * Id-to-slot table for the two views found by id, built in the static block before any
     * instance exists.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Guarded by this; nonzero means work is pending, 0 means the last rebind has run.
     */
    public long pendingFlags;
    public final ConstraintLayout root;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, any variable id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so a change report never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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

    public LottieBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 3 covers the root, the animation view and the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private LottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (AppCompatTextView) bindings[2]);
        // All bits set at first; invalidateAll at the end replaces this with 1 and schedules a
        // rebind.
        this.pendingFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        // Removes the tag that mapBindings read to locate the root.
        constraintLayout.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding finds it.
        setRootTag(root);
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.h6o, 1);
        VIEW_IDS.put(R.id.vfz, 2);
    }
}
