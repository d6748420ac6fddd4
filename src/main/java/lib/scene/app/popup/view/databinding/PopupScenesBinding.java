/*
 * Holds the views of the scene popup layout, each looked up once by id when the binding is made,
 * and lets callers inflate that layout through DataBindingUtil. The layout declares no binding
 * variables and no observed fields, so every binding hook here does nothing, reports no pending
 * work and accepts no variable.
 */
package lib.scene.app.popup.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the scene popup (layout popup_scenes): its page container, ad container, buttons and loading view. */
public class PopupScenesBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;
    public final FrameLayout adContainer;
    public final Button btnConfirm;
    public final Button btnSkip;
    public final ProgressBar loadingView;

    public PopupScenesBinding(@Nullable DataBindingComponent component, View root) {
        // The 0 is the number of observable fields the base class tracks, and none are declared
        // here.
        super(component, root, 0);
        // Each findViewById result is kept in a final field, and an id that is absent from the
        // inflated view leaves its field null.
        fragmentContainer = root.findViewById(R.id.fragment_container);
        adContainer = root.findViewById(R.id.ad_container);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnSkip = root.findViewById(R.id.btn_skip);
        loadingView = root.findViewById(R.id.loading_view);
    }

    /**
     * attachToParent works as in LayoutInflater: when true the root is added to parent, and parent
     * may be null only when it is false.
     */
    public static PopupScenesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_scenes, parent, attachToParent);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returning false tells the caller that the variable id is not one this layout declares.
     */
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
