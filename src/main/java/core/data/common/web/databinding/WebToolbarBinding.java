/*
 * Binding type of fragment_web_toolbar that exposes its Toolbar. inflate lets DataBindingUtil
 * create the concrete binding for that layout, such as WebToolbarBindingImpl.
 */
package core.data.common.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

public abstract class WebToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    /**
     * The concrete subclass finds the toolbar in the view tree and passes it here.
     */
    protected WebToolbarBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public static WebToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_web_toolbar, root, attachToRoot);
    }
}
