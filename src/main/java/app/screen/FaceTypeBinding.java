/*
 * Binding for layout v5g that exposes the frame the page goes into (id cmi) and a placeholder
 * view. With no variables, binding passes do nothing and no bindings are ever pending.
 */
package app.screen;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the content-SDK news page (layout v5g): the SDK's page goes into [container]. */
public class FaceTypeBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, so the array size 3 covers the root, the container and the placeholder.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cmi, 1);
        sViewsWithIds.put(R.id.placeholder, 2);
    }

    public final FrameLayout container;
    public final View placeholder;

    /**
     * The class has no inflate helper; callers build it with this constructor on an already
     * inflated view.
     */
    public FaceTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FaceTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (FrameLayout) bindings[1];
        placeholder = (View) bindings[2];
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
