/*
 * Binds the picture page's five id-tagged views into PhotoBinding and wires its back and action
 * buttons to NavClickListener, with this binding as the host. Construction maps the view tree into
 * a six-slot array, hands slots 1 to 5 to the superclass, and tags the root with this binding. No
 * expressions run: the photo model is only stored, and setVariable and executeBindings do nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import com.wuzy.photoviewex.PhotoView;
import net.gandroidkuj.ujbctseasy.R;
import app.ui.nav.NavClickListener;
import photo.picture.PictureActivity;

/** The generated binding of the picture page (layout lny): its back and action buttons call NavClickListener. */
public class BindingConfig extends PhotoBinding implements NavClickListener.NavHost {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Each slot number must
     * match the cast at the same index in the private constructor, or construction throws
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lny_toolbar, 1);
        sViewsWithIds.put(R.id.lny_action, 2);
        sViewsWithIds.put(R.id.lny_back, 3);
        sViewsWithIds.put(R.id.lny_photo, 4);
        sViewsWithIds.put(R.id.lny_title, 5);
    }

    public BindingConfig(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 for the root layout view and 1 to 5 for the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BindingConfig(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (AppCompatImageButton) bindings[2],
                (ImageButton) bindings[3], (PhotoView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Each button gets its own listener, told apart by the number 1 or 2, and both report to
        // this binding as NavHost.
        backButton.setOnClickListener(new NavClickListener(this, 1));
        actionButton.setOnClickListener(new NavClickListener(this, 2));
        invalidateAll();
    }

    @Override
    public void setPhotoModel(PictureActivity.RetryListener photoModel) {
        // Only stores the model and requests no rebind, so setting it changes no view.
        this.photoModel = photoModel;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
