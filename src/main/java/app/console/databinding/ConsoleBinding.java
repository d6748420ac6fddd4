/*
 * Declares the console layout's binding: three typed views and a title variable whose setter each
 * subclass supplies. inflate goes through DataBindingUtil, which returns the binding mapped to
 * R.layout.console, cast to this type.
 */
package app.console.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.gandroidkuj.ujbctseasy.R;

public abstract class ConsoleBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Holds the last title passed to setTitle, and getTitle reads it back; it is null until a
     * title is set.
     */
    protected CharSequence mTitle;

    protected ConsoleBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox,
            RecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setTitle(CharSequence title);

    public CharSequence getTitle() {
        return mTitle;
    }

    /**
     * With attachToRoot true the inflated view is added to root; root may be null only when
     * attachToRoot is false.
     */
    public static ConsoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.console, root, attachToRoot);
    }
}
