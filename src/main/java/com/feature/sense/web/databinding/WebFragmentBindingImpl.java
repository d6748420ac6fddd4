/*
 * The concrete binding for web_fragment: it finds the web view and back button once, and stores a
 * view model without binding it to any view.
 */
package com.feature.sense.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.web.bridge.BrowserViewModel;
import net.gandroidkuj.ujbctseasy.R;

public class WebFragmentBindingImpl extends WebFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to bindings slots; slot 0 is the root, whose tag is cleared below.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.back_button, 2);
    }

    public WebFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WebFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Keeps this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BrowserViewModel viewModel) {
        // The view model is only stored; no rebind is requested and no view reads it here.
        mViewModel = viewModel;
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
        // Every variable id is refused, so the view model reaches the binding only through
        // setViewModel.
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
