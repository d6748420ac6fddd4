/*
 * Declares the binding of the template viewer's layout model_show: its back button, title, pager,
 * name, action button and image. inflate leaves it to DataBindingUtil to build the binding for the
 * layout, and the subclass that the library creates passes the views in already cast.
 */
package com.app.core.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import net.gandroidkuj.ujbctseasy.R;

public abstract class ModelShowBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView titleText;
    public final ViewPager2 pager;
    public final TextView nameText;
    public final TextView actionButton;
    public final ImageView imageView;

    /**
     * localFieldCount is the number of observed fields the subclass tracks; the six views arrive
     * from the subclass's mapped bindings.
     */
    protected ModelShowBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
            TextView titleText, ViewPager2 pager, TextView nameText, TextView actionButton, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.pager = pager;
        this.nameText = nameText;
        this.actionButton = actionButton;
        this.imageView = imageView;
    }

    public static ModelShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view is only inflated against root's layout params, and the
        // caller, such as a fragment, adds it itself.
        return DataBindingUtil.inflate(inflater, R.layout.model_show, root, attachToRoot);
    }
}
