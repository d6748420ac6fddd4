/*
 * Holds the three views of a news card with one picture (author, summary and image), found by id
 * when the inflated layout is mapped. The layout has no variables, so executeBindings is empty and
 * hasPendingBindings is always false. The views are public fields, filled from outside. inflate
 * uses DataBindingUtil, which needs the binder mapper to return this class for item_feed.
 */
package app.main.feed.list.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the news card with one picture (layout item_feed). */
public class FeedItemBinding extends ViewDataBinding {
    /**
     * View id to slot. Slot 0 is the root and slots 1 to 3 are the fields, so mapBindings gets 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.author_view, 1);
        sViewsWithIds.put(R.id.summary_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
    }

    public final TextView authorView;
    public final TextView summaryView;
    public final ImageView imageView;

    public FeedItemBinding(DataBindingComponent bindingComponent, View root) {
        // Any mapped id missing from the layout leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        authorView = (TextView) bindings[1];
        summaryView = (TextView) bindings[2];
        imageView = (ImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The requested rebind runs an empty executeBindings.
        invalidateAll();
    }

    public static FeedItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to FeedItemBinding and throws ClassCastException if the mapper
        // returns another class.
        return DataBindingUtil.inflate(inflater, R.layout.item_feed, root, attachToRoot);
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
        // Every variable id is rejected.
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
