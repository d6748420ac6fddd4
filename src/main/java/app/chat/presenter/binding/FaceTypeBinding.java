package app.chat.presenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of a scene's result page (layout scene_result): icon, title, text, confirm and action buttons, and the finger guide's container. */
public abstract class FaceTypeBinding extends ViewDataBinding {
    public final ViewGroup clContainer;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final Button btnConfirm;
    public final Button btnAction;

    protected FaceTypeBinding(View root) {
        super(null, root, 0);
        clContainer = (ViewGroup) root;
        ivIcon = root.findViewById(R.id.scene_result_icon);
        tvTitle = root.findViewById(R.id.scene_result_title);
        tvDesc = root.findViewById(R.id.scene_result_desc);
        btnConfirm = root.findViewById(R.id.scene_result_confirm);
        btnAction = root.findViewById(R.id.scene_result_action);
    }

    public static FaceTypeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scene_result, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new Impl(root);
    }

    static final class Impl extends FaceTypeBinding {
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
