/*
 * Holds the five views of a gallery ad card (close label, title, title container, button and
 * image), found by id when the inflated layout is mapped. No variables exist, so executeBindings
 * does nothing and hasPendingBindings always reports false. The views are left for outside code to
 * fill through the public fields. inflate depends on the binder mapper returning this class for
 * gallery_item.
 */
package app.main.feed.list.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the gallery ad card (layout gallery_item). */
public class GalleryItemBinding extends ViewDataBinding {
    /**
     * View id to slot. Slot 0 is the root and slots 1 to 5 are the fields, which is why
     * mapBindings is sized 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.title_container, 3);
        sViewsWithIds.put(R.id.button_view, 4);
        sViewsWithIds.put(R.id.image_view, 5);
    }

    public final TextView closeView;
    public final TextView titleView;
    public final FrameLayout titleContainer;
    public final TextView buttonView;
    public final ImageView imageView;

    public GalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        // If the layout lacks a mapped id, that slot and its field stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        closeView = (TextView) bindings[1];
        titleView = (TextView) bindings[2];
        titleContainer = (FrameLayout) bindings[3];
        buttonView = (TextView) bindings[4];
        imageView = (ImageView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a rebind whose executeBindings is empty.
        invalidateAll();
    }

    public static GalleryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A mapper result of another class fails this cast with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.gallery_item, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing bound, no pass is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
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
