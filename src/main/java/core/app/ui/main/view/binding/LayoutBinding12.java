/*
 * A data binding with nothing bound. It holds only the root view, takes no variables, never has
 * pending bindings, and its rebind and invalidation hooks do nothing.
 */
package core.app.ui.main.view.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the plaque ad page (layout rxa): a plain root, no views bound. */
public class LayoutBinding12 extends ViewDataBinding {
    public LayoutBinding12(@Nullable DataBindingComponent component, View root) {
        // Zero local observable fields.
        super(component, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
