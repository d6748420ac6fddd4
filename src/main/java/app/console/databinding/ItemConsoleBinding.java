/*
 * Declares the console row's binding: a title and a status TextView plus an item variable whose
 * setter each subclass supplies; getItem returns the last item set, or null before any.
 */
package app.console.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.console.fragment.AbsConsoleFragment;

public abstract class ItemConsoleBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView status;

    protected AbsConsoleFragment.ConsoleItem mItem;

    protected ItemConsoleBinding(Object bindingComponent, View root, int localFieldCount, TextView title,
            TextView status) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.status = status;
    }

    public abstract void setItem(AbsConsoleFragment.ConsoleItem item);

    public AbsConsoleFragment.ConsoleItem getItem() {
        return mItem;
    }
}
