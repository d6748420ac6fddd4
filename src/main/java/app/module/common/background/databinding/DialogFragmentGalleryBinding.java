/*
 * Exposes the seven views of an inflated cn2 layout as final fields: inflate builds the tree and
 * passes its root to the constructor, which finds each view by id once. The data-binding hooks
 * below report no pending work and accept no variables.
 */
package app.module.common.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout cn2 (the album dialog), as the data-binding generator writes it (views with ids, no variables). */
public class DialogFragmentGalleryBinding extends ViewDataBinding {
  public final FrameLayout FlAd;
  public final ImageView IvBack;
  public final LinearLayout LlHeader;
  public final LinearLayout LlGalleryTitle;
  public final ImageView IvArrow;
  public final TextView TvHeader;
  public final RecyclerView RvThumbnailList;

  public DialogFragmentGalleryBinding(View root) {
    super((Object) null, root, 0);
    // findViewById returns null for an id missing from the layout, so the field is null rather
    // than an exception being thrown when the layout lacks that view.
    this.FlAd = root.findViewById(R.id.fl_ad);
    this.IvBack = root.findViewById(R.id.iv_back);
    this.LlHeader = root.findViewById(R.id.ll_header);
    this.LlGalleryTitle = root.findViewById(R.id.ll_gallery_title);
    this.IvArrow = root.findViewById(R.id.iv_arrow);
    this.TvHeader = root.findViewById(R.id.tv_header);
    this.RvThumbnailList = root.findViewById(R.id.rv_thumbnail_list);
  }

  public static DialogFragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.cn2, parent, false);
    if (attachToParent) parent.addView(root);
    return new DialogFragmentGalleryBinding(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
