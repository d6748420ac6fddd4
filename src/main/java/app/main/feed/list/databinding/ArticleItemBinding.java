/*
 * Holds the five views of an article ad card, found by id when the inflated layout is mapped. The
 * layout has no variables, so executeBindings does nothing and hasPendingBindings always reports
 * false. The views are public fields, so they can be filled from outside. inflate goes through
 * DataBindingUtil, which needs the binder mapper to map article_item to this class.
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

/** Binding of the article ad card (layout article_item). */
public class ArticleItemBinding extends ViewDataBinding {
    /**
     * View id to slot in the mapped array. Slot 0 is the root and slots 1 to 5 are the fields, so
     * mapBindings is sized 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.close_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.button_view, 5);
    }

    public final TextView titleView;
    public final TextView closeView;
    public final ImageView imageView;
    public final FrameLayout container;
    public final TextView buttonView;

    public ArticleItemBinding(DataBindingComponent bindingComponent, View root) {
        // If the layout lacks one of the mapped ids, its slot and its field stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleView = (TextView) bindings[1];
        closeView = (TextView) bindings[2];
        imageView = (ImageView) bindings[3];
        container = (FrameLayout) bindings[4];
        buttonView = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Only schedules a rebind, and executeBindings is empty, so the call has no effect on the
        // views.
        invalidateAll();
    }

    public static ArticleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to ArticleItemBinding, so a mapper returning another class
        // fails here with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.article_item, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no data to bind, so no pass is ever reported as pending.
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
