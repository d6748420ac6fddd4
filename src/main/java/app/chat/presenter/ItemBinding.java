package app.chat.presenter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout charge_ad (the charging page's ad: icon, title, description, image, button, close icon), as the data-binding generator writes it; inflate builds it directly. */
public class ItemBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.icon_view, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.description_view, 3);
    sViewsWithIds.put(R.id.image_view, 4);
    sViewsWithIds.put(R.id.button_view, 5);
    sViewsWithIds.put(R.id.close_view, 6);
  }

  public final FrameLayout container;
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView descriptionView;
  public final ImageView imageView;
  public final TextView buttonView;
  public final ImageView closeView;
  private long dirtyFlags = -1L;

  public ItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.titleView = (TextView) bindings[2];
    this.descriptionView = (TextView) bindings[3];
    this.imageView = (ImageView) bindings[4];
    this.buttonView = (TextView) bindings[5];
    this.closeView = (ImageView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.charge_ad, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ItemBinding(null, view);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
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
