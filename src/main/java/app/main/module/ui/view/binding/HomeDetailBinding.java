/*
 * Finds the page's title and step list by id in the inflated view and exposes them without binding
 * any data. inflate builds the concrete Impl directly rather than through DataBindingUtil, so no
 * binder mapper entry is involved. Impl reports no pending work, and its invalidateAll does not
 * request a rebind, so the rebind machinery has nothing to run.
 */
package app.main.module.ui.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of a scene's step page (layout home_detail): its title and the list of its steps. */
public abstract class HomeDetailBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView recyclerView;

    protected HomeDetailBinding(View root) {
        // No binding component and no observed fields.
        super(null, root, 0);
        // findViewById returns null if the layout lacks the id, leaving the field null.
        titleText = root.findViewById(R.id.title_text);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static HomeDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets it supply layout params only. The view is added
        // below only when asked and a parent exists, so a null parent simply leaves it detached.
        View root = inflater.inflate(R.layout.home_detail, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new Impl(root);
    }

    /**
     * Package-private, so code outside this package gets instances through inflate.
     */
    static final class Impl extends HomeDetailBinding {
        Impl(View root) {
            super(root);
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public void invalidateAll() {
        }
    }
}
