/*
 * Binding for layout grid_item that exposes the author and summary texts, the tags row and three
 * image views. It has no variables, so there is nothing to bind and hasPendingBindings is always
 * false.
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

/** Binding of the news card with three pictures (layout grid_item). */
public class GridItemBinding extends ViewDataBinding {
    /**
     * The ids map to slots 1 to 6, in the same order the private constructor reads the fields.
     * Slot 0 is the root, which gives the array size 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.author_text, 1);
        sViewsWithIds.put(R.id.summary_text, 2);
        sViewsWithIds.put(R.id.tags_layout, 3);
        sViewsWithIds.put(R.id.image1, 4);
        sViewsWithIds.put(R.id.image2, 5);
        sViewsWithIds.put(R.id.image3, 6);
    }

    public final TextView authorText;
    public final TextView summaryText;
    public final LinearLayout tagsLayout;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;

    public GridItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private GridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        authorText = (TextView) bindings[1];
        summaryText = (TextView) bindings[2];
        tagsLayout = (LinearLayout) bindings[3];
        image1 = (ImageView) bindings[4];
        image2 = (ImageView) bindings[5];
        image3 = (ImageView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // setRootTag links the binding to the root view so it can be found from that view later.
        // invalidateAll then only requests a rebind, which runs the empty executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    public static GridItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate honours attachToRoot and resolves the binding through the
        // registered mappers.
        return DataBindingUtil.inflate(inflater, R.layout.grid_item, root, attachToRoot);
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
