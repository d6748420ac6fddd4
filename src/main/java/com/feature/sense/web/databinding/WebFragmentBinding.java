/*
 * A typed binding of layout web_fragment that exposes its web view, its back button and a view
 * model slot.
 */
package com.feature.sense.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.web.bridge.BrowserViewModel;
import net.gandroidkuj.ujbctseasy.R;

public abstract class WebFragmentBinding extends ViewDataBinding {
    public final WebView webView;
    public final TextView backButton;

    /**
     * Set only through setViewModel in the subclass.
     */
    protected BrowserViewModel mViewModel;

    protected WebFragmentBinding(Object bindingComponent, View root, int localFieldCount, WebView webView,
            TextView backButton) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.backButton = backButton;
    }

    public abstract void setViewModel(BrowserViewModel viewModel);

    public static WebFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding registered for web_fragment, and the result is cast
        // to this type.
        return DataBindingUtil.inflate(inflater, R.layout.web_fragment, root, attachToRoot);
    }
}
