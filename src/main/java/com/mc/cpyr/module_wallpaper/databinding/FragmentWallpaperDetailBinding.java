/*
 * Builds the wallpaper detail binding through the data-binding runtime. The id table tells
 * mapBindings which slot holds each view, the private constructor casts the slots into its fields
 * and into the PreviewBinding base, and inflate supplies no binding component. No variable is
 * accepted and executeBindings is empty, so invalidateAll only requests a rebind that updates
 * nothing.
 */
package com.mc.cpyr.module_wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding2.PreviewBinding;
import com.mc.cpyr.lib_camera.widget.PreviewProgressBtn;
import net.gandroidkuj.ujbctseasy.R;

/**
 * Binding of layout wallpaper_detail (the wallpaper detail page: pager, back and menu icons, name, preview button), as
 * the data-binding generator writes it; its pieces (`app/ui/gallery`) read it as {@link PreviewBinding}, whose list,
 * caption and button are the pager, the name and the preview button. inflate builds it directly.
 */
public class FragmentWallpaperDetailBinding extends PreviewBinding {
  /**
   * Maps view ids to array slots 1 to 6. mapBindings is given 7 slots so that index 6 fits, and no
   * field reads index 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.wallpaper_detail_list, 1);
    sViewsWithIds.put(R.id.wallpaper_detail_back, 2);
    sViewsWithIds.put(R.id.wallpaper_detail_menu, 3);
    sViewsWithIds.put(R.id.wallpaper_detail_name, 4);
    sViewsWithIds.put(R.id.wallpaper_detail_info, 5);
    sViewsWithIds.put(R.id.wallpaper_detail_preview, 6);
  }

  public final RecyclerView rvWallpaper;
  public final ImageView ivBack;
  public final ImageView ivMenu;
  public final TextView tvName;
  public final Group groupInfo;
  public final PreviewProgressBtn btnPreview;

  public FragmentWallpaperDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentWallpaperDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base gets the preview button, pager, name text, root and info group, and the rest of its
    // arguments are null; root must be a ConstraintLayout or the cast throws.
    super(bindingComponent, root, 0, (PreviewProgressBtn) bindings[6], null, (RecyclerView) bindings[1],
        (TextView) bindings[4], (ConstraintLayout) root, null, null, null, null, (Group) bindings[5]);
    this.rvWallpaper = (RecyclerView) bindings[1];
    this.ivBack = (ImageView) bindings[2];
    this.ivMenu = (ImageView) bindings[3];
    this.tvName = (TextView) bindings[4];
    this.groupInfo = (Group) bindings[5];
    this.btnPreview = (PreviewProgressBtn) bindings[6];
    // Tags the root with this binding so the binding can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  public static FragmentWallpaperDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates unattached and then adds the view only when attachToRoot is set, which then needs a
    // non-null root.
    View view = inflater.inflate(R.layout.wallpaper_detail, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new FragmentWallpaperDetailBinding(null, view);
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
