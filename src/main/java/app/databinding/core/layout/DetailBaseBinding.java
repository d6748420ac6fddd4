/*
 * Base data binding for a detail layout that holds two text views, a divider and an image view as
 * final fields. A subclass maps these views from the root and passes them into the constructor,
 * which sets each field once.
 */
package app.databinding.core.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {
  public final TextView subtitleView;
  public final View dividerView;
  public final ImageView iconView;
  public final TextView titleView;

  /**
   * Forwards the component, root and local field count to ViewDataBinding before storing the four
   * views.
   */
  public DetailBaseBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      TextView subtitleView,
      View dividerView,
      ImageView iconView,
      TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
