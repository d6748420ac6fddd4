/*
 * Declares the nine view references of the idiom game's page as public final fields that the
 * constructor sets once. The concrete subclass finds the views and passes them in, and in that
 * subclass layout is the page's root view. Confirm is typed as a plain View, so any view type can
 * fill that role.
 */
package app.game.core.phrase.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

/** Binding of layout fragment_phrase (the idiom game's page), as the data-binding generator writes it. */
public abstract class FragmentPhraseBinding extends ViewDataBinding {
    public final View confirmButton;
    public final TextView countView;
    public final TextView hintView;
    public final FrameLayout layout;
    public final TextView offsetView;
    public final FrameLayout overlayContainer;
    public final RecyclerView phraseRecycler;
    public final RecyclerView tagRecycler;
    public final CommonHeaderToolbar toolbar;

    /**
     * Views are passed in alphabetical order of their field names, not in the slot order the
     * subclass uses, so callers must match each argument to its parameter.
     */
    protected FragmentPhraseBinding(Object bindingComponent, View root, int localFieldCount, View confirmButton,
            TextView countView, TextView hintView, FrameLayout layout, TextView offsetView, FrameLayout overlayContainer,
            RecyclerView phraseRecycler, RecyclerView tagRecycler, CommonHeaderToolbar toolbar) {
        // Passes the subclass's local field count on to the base; the subclass passes 0, so no
        // fields are observed.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.countView = countView;
        this.hintView = hintView;
        this.layout = layout;
        this.offsetView = offsetView;
        this.overlayContainer = overlayContainer;
        this.phraseRecycler = phraseRecycler;
        this.tagRecycler = tagRecycler;
        this.toolbar = toolbar;
    }
}
