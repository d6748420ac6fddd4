/*
 * Finds the archive result page's views by calling findViewById on the root inflated from
 * scene_apk_result. It uses no binding component or slot array. inflate returns the nested Impl
 * subclass, whose hooks are all empty or false because the layout binds no values. A field whose
 * id is missing from the layout stays null, so callers should expect that before using a view. The
 * root view itself serves as the page's container.
 */
package app.feature.main.content.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the archive scene's result page (layout scene_apk_result): title, text, the archive's icon and uri, its button, and the finger guide's container. */
public abstract class ConnectivityReceiverRegistry extends ViewDataBinding {
    public final ViewGroup rootLayout;
    public final TextView nameText;
    public final TextView subtitleText;
    public final ImageView coverImage;
    public final TextView uriText;
    public final Button button;

    protected ConnectivityReceiverRegistry(View root) {
        // Passes no binding component and no observable fields, as the view lookups below need
        // neither.
        super(null, root, 0);
        // The layout's root must be a ViewGroup, or this cast throws ClassCastException.
        rootLayout = (ViewGroup) root;
        // findViewById returns null for an id that is not in the layout, so each of these fields
        // can be null.
        nameText = root.findViewById(R.id.scene_apk_result_name);
        subtitleText = root.findViewById(R.id.scene_apk_result_subtitle);
        coverImage = root.findViewById(R.id.scene_apk_result_cover);
        uriText = root.findViewById(R.id.scene_apk_result_uri);
        button = root.findViewById(R.id.scene_apk_result_button);
    }

    public static ConnectivityReceiverRegistry inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the view is never added to the parent twice.
        View root = inflater.inflate(R.layout.scene_apk_result, parent, false);
        // The view is attached only when attachToParent is true and a parent exists; otherwise it
        // is returned detached.
        if (attachToParent && parent != null) parent.addView(root);
        return new Impl(root);
    }

    static final class Impl extends ConnectivityReceiverRegistry {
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
            // Nothing is ever dirty, so executePendingBindings has nothing to run.
            return false;
        }

        @Override
        public void invalidateAll() {
        }
    }
}
