/*
 * Binds the fragment_thumbnail layout: inflate builds the view tree, and the constructor looks up
 * the name text and thumbnail list by id.
 */
package project.module.main.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout fragment_thumbnail, as the data-binding generator writes it (views with ids, no variables). */
public class FragmentThumbnailBinding extends ViewDataBinding {
  public final TextView nameText;
  public final RecyclerView recyclerView;

  public FragmentThumbnailBinding(View root) {
    super((Object) null, root, 0);
    this.nameText = root.findViewById(R.id.thumbnail_name);
    this.recyclerView = root.findViewById(R.id.thumbnail_list);
  }

  public static FragmentThumbnailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which the binding needs; attach true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_thumbnail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) parent.addView(root);
    return new FragmentThumbnailBinding(root);
  }

  /**
   * With no variables there is nothing to bind, so every hook is a no-op and setVariable accepts
   * none.
   */
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
