/*
 * Binding for layout text_item that exposes its author, source and summary text views. It holds no
 * variables, so binding passes are empty and never pending.
 */
package app.screen.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the text-only news card (layout text_item). */
public class TextItemBinding extends ViewDataBinding {
    /**
     * Slots 1 to 3 match the field order in the private constructor. Slot 0 is the root, which
     * gives the array size 4 for mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.author_text, 1);
        sViewsWithIds.put(R.id.source_text, 2);
        sViewsWithIds.put(R.id.summary_text, 3);
    }

    public final TextView authorText;
    public final TextView sourceText;
    public final TextView summaryText;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        authorText = (TextView) bindings[1];
        sourceText = (TextView) bindings[2];
        summaryText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // This only requests a rebind, and executeBindings is empty, so it leaves the texts as
        // they are.
        invalidateAll();
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Resolves the binding through the registered mappers and honours attachToRoot.
        return DataBindingUtil.inflate(inflater, R.layout.text_item, root, attachToRoot);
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
