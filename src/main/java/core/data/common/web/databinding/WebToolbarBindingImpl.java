/*
 * Concrete binding for the web toolbar layout. The public constructor collects the tagged views
 * and passes the first one, the toolbar, to the base class. With no variables, a rebind runs an
 * empty executeBindings.
 */
package core.data.common.web.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public class WebToolbarBindingImpl extends WebToolbarBinding {
    public WebToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the one tagged view of the tree into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private WebToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[0]);
        ((View) bindings[0]).setTag(null);
        // Links root to this binding so DataBindingUtil.getBinding can find it.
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
