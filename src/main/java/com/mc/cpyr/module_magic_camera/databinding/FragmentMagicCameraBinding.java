/*
 * Gives the magic camera home its views by id: app bar, header, tabs and pager, action button,
 * loading bar and text, plus two includes wrapped in their own bindings. inflate builds the layout
 * and the constructor resolves every field once. The data-binding hooks do nothing and no
 * variables are accepted, so the binding never updates views by itself.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout fragment_magic_camera (the magic camera home), as the data-binding generator writes it. */
public class FragmentMagicCameraBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;
  public final ImageView btnAction;
  public final MagicCameraContentBinding contentLayout;
  public final ViewGroup headerLayout;
  public final MagicCameraNavBinding navBar;
  public final ProgressBar progressBar;
  public final TabLayout tabLayout;
  public final TextView tvLoading;
  public final ViewPager2 viewPager;

  public FragmentMagicCameraBinding(View root) {
    super((Object) null, root, 0);
    this.appBarLayout = root.findViewById(R.id.app_bar_layout);
    this.btnAction = root.findViewById(R.id.btn_action);
    // The content include becomes a child binding built from its root, so its toolbar and list are
    // reached through contentLayout; navBar works the same way.
    this.contentLayout = new MagicCameraContentBinding(root.findViewById(R.id.content_layout));
    this.headerLayout = root.findViewById(R.id.header_layout);
    this.navBar = new MagicCameraNavBinding(root.findViewById(R.id.nav_bar));
    this.progressBar = root.findViewById(R.id.progress_bar);
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.tvLoading = root.findViewById(R.id.tv_loading);
    this.viewPager = root.findViewById(R.id.view_pager);
  }

  public static FragmentMagicCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_magic_camera, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentMagicCameraBinding(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
