/*
 * Finds the apps scene page's views by calling findViewById on the inflated root, without
 * mapBindings and without a binding component. inflate builds the nested Impl subclass, which
 * keeps the abstract base's hooks empty: it accepts no variables and never reports pending work.
 * Any id missing from the layout leaves its field null instead of failing. The finger container is
 * the root itself, not a child view.
 */
package app.feature.ad.scene.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the apps scene's page (layout wka): title, text, the apps, the confirm button and the finger guide's container. */
public abstract class FingerprintBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView contentView;
    public final TextView confirmButton;
    public final ViewGroup fingerContainer;
    public final RecyclerView recyclerView;

    protected FingerprintBinding(View root) {
        // Passes a null binding component and no observable fields.
        super(null, root, 0);
        titleView = root.findViewById(R.id.wka_title);
        contentView = root.findViewById(R.id.wka_content);
        confirmButton = root.findViewById(R.id.wka_confirm);
        // The layout's root must be a ViewGroup, or this cast throws ClassCastException.
        fingerContainer = (ViewGroup) root;
        recyclerView = root.findViewById(R.id.wka_list);
    }

    public static FingerprintBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the next line attaches the view only when asked and when a
        // parent is given.
        View root = inflater.inflate(R.layout.wka, parent, false);
        // When attachToParent is true but the parent is null, the view is returned unattached and
        // nothing throws.
        if (attachToParent && parent != null) parent.addView(root);
        return new Impl(root);
    }

    static final class Impl extends FingerprintBinding {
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
            // Nothing is ever pending, so executePendingBindings does no work.
            return false;
        }

        @Override
        public void invalidateAll() {
        }
    }
}
