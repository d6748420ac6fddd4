package app.gallery.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout n_f (the album tab's photo grid), as the data-binding generator writes it. */
public abstract class FragmentPhotoListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentPhotoListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
