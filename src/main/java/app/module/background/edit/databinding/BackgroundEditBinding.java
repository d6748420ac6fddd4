/*
 * Holds the background editor's views, each found by id in the inflated h5q layout: a back button,
 * sticker view, image, three panels, an ad holder, and four small groups for the title bar, result
 * bar, template strip and category tabs. Each group looks up its own views from the same root
 * passed to the outer constructor. No data is bound: the overrides report nothing pending, reject
 * every variable and ignore invalidation. inflate calls the constructor directly, so no binder
 * mapper entry is needed.
 */
package app.module.background.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.molule_change_background.sticker.StickerView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout h5q (the background editor), as the data-binding generator writes it: views with ids, includes. */
public class BackgroundEditBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final StickerView stickerView;
  public final ImageView imageView;
  public final LinearLayout editPanel;
  public final LinearLayout toolPanel;
  public final LinearLayout resultPanel;
  public final FrameLayout adLogHolder;
  public final TitleBar titleBar;
  public final BottomBar bottomBar;
  public final Content content;
  public final TabBar tabBar;

  public BackgroundEditBinding(View root) {
    // The cast to Object selects the ViewDataBinding constructor that takes an Object. A bare null
    // would pick the more specific DataBindingComponent overload. Either way there is no component
    // and there are zero observed fields.
    super((Object) null, root, 0);
    // findViewById returns null for any id the layout lacks, and that field then stays null.
    this.backButton = root.findViewById(R.id.edit_back);
    this.stickerView = root.findViewById(R.id.edit_sticker_view);
    this.imageView = root.findViewById(R.id.edit_image);
    this.editPanel = root.findViewById(R.id.edit_panel);
    this.toolPanel = root.findViewById(R.id.edit_tool_panel);
    this.resultPanel = root.findViewById(R.id.edit_result_panel);
    this.adLogHolder = root.findViewById(R.id.edit_ad);
    // The groups search the whole root, not a sub-view, so if an id repeats in the tree, the first
    // match wins.
    this.titleBar = new TitleBar(root);
    this.bottomBar = new BottomBar(root);
    this.content = new Content(root);
    this.tabBar = new TabBar(root);
  }

  public static BackgroundEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. The view is added on the next
    // line when asked.
    View root = inflater.inflate(R.layout.h5q, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) parent.addView(root);
    return new BackgroundEditBinding(root);
  }

  /** The title bar: title, album and save buttons. */
  public static class TitleBar {
    public final TextView titleText;
    public final TextView rightButton;
    public final TextView saveButton;

    /**
     * Package-private constructors, so outside this package these groups exist only through the
     * outer binding's fields.
     */
    TitleBar(View root) {
      titleText = root.findViewById(R.id.edit_title);
      rightButton = root.findViewById(R.id.edit_album);
      saveButton = root.findViewById(R.id.edit_save);
    }
  }

  /** The result bar: back to editing, and use. */
  public static class BottomBar {
    public final TextView editButton;
    public final TextView pickButton;

    BottomBar(View root) {
      editButton = root.findViewById(R.id.edit_again);
      pickButton = root.findViewById(R.id.edit_use);
    }
  }

  /** The template strip. */
  public static class Content {
    public final RecyclerView recyclerView;

    Content(View root) {
      recyclerView = root.findViewById(R.id.edit_templates);
    }
  }

  /** The template categories. */
  public static class TabBar {
    public final TabLayout tabLayout;

    TabBar(View root) {
      tabLayout = root.findViewById(R.id.edit_tabs);
    }
  }

  /**
   * Nothing is bound: no pending work, an empty pass, invalidation ignored, every variable
   * rejected and no field changes observed.
   */
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
