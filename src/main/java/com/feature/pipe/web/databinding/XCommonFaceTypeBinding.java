/*
 * A typed binding of layout x_common_face_type that exposes its toolbar and content container.
 */
package com.feature.pipe.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

public abstract class XCommonFaceTypeBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final FrameLayout container;

    /**
     * The views come in already found, so this class only stores them.
     */
    protected XCommonFaceTypeBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }

    public static XCommonFaceTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding registered for this layout; the subclass does the
        // real view lookup.
        return DataBindingUtil.inflate(inflater, R.layout.x_common_face_type, root, attachToRoot);
    }
}
