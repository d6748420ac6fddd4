/*
 * Abstract binding base that holds one confirm button for subclasses. TabPagerBinding uses it as
 * the type of its included layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * 视图绑定类
 */
public abstract class ButtonBindingBase extends ViewDataBinding {
    public final AppCompatButton confirmButton;

    public ButtonBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
    }
}
