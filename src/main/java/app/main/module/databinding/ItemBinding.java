/*
 * Abstract base for one dialog option row. It holds the icon, title and message views and the
 * bound option, and leaves storing the option and rebinding to the subclass's setOption.
 */
package app.main.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.onboarding.dialog.DialogOption;

public abstract class ItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView message;

    /**
     * Written by the subclass's setOption and returned by getOption. It is null until setOption is
     * called.
     */
    protected DialogOption mOption;

    protected ItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title,
            TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.message = message;
    }

    public abstract void setOption(DialogOption option);

    public DialogOption getOption() {
        return mOption;
    }
}
