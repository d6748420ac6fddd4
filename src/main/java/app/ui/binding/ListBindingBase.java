/*
 * Abstract binding for a layout that exposes one RecyclerView, assigned once by the constructor
 * from a subclass that finds it in the inflated view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final RecyclerView recyclerView;

    public ListBindingBase(Object bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
