/*
 * Abstract base for the welcome dialog. It holds the title, link line, list and two button views
 * plus the LinkTextBuilder view model, and leaves storing the model and rebinding to the
 * subclass's setViewModel.
 */
package app.main.module.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.onboarding.dialog.LinkTextBuilder;

public abstract class WelcomeBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView linkText;
    /**
     * Neither this class nor WelcomeBindingImpl binds data to the list or the two buttons. They
     * are only exposed.
     */
    public final RecyclerView recyclerView;
    public final TextView negativeButton;
    public final TextView positiveButton;

    /**
     * Set only through setViewModel, so getViewModel returns null before that.
     */
    protected LinkTextBuilder mViewModel;

    protected WelcomeBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView linkText,
            RecyclerView recyclerView, TextView negativeButton, TextView positiveButton) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.linkText = linkText;
        this.recyclerView = recyclerView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    public abstract void setViewModel(LinkTextBuilder viewModel);

    public LinkTextBuilder getViewModel() {
        return mViewModel;
    }
}
