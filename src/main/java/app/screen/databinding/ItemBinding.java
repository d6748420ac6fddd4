/*
 * Binding for layout cb2 that exposes eight views of a content card: the author, URL and label
 * texts, the cover and icon images, the info row, and the pin_button and action_view text views.
 * It has no variables, so there is nothing to bind and no binding is ever pending.
 */
package app.screen.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the content card (layout cb2). */
public class ItemBinding extends ViewDataBinding {
    /**
     * The ids map to slots 1 to 8, read back in the same order in the private constructor. Slot 0
     * is the root, hence the size 9 given to mapBindings. A new view id needs an entry here, a new
     * field and a larger size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.author_text, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.info_view, 3);
        sViewsWithIds.put(R.id.url_text, 4);
        sViewsWithIds.put(R.id.label_text, 5);
        sViewsWithIds.put(R.id.icon_image, 6);
        sViewsWithIds.put(R.id.pin_button, 7);
        sViewsWithIds.put(R.id.action_view, 8);
    }

    public final TextView authorText;
    public final ImageView coverImage;
    public final LinearLayout infoView;
    public final TextView urlText;
    public final TextView labelText;
    public final ImageView iconImage;
    public final TextView pinButton;
    public final TextView actionView;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        authorText = (TextView) bindings[1];
        coverImage = (ImageView) bindings[2];
        infoView = (LinearLayout) bindings[3];
        urlText = (TextView) bindings[4];
        labelText = (TextView) bindings[5];
        iconImage = (ImageView) bindings[6];
        // pin_button is cast to TextView, so the layout must declare a TextView or a subclass
        // there; otherwise construction fails with a ClassCastException.
        pinButton = (TextView) bindings[7];
        actionView = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so with true the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.cb2, root, attachToRoot);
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
