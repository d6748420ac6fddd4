package app.chat.presenter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.clock.widget.ClockWidget;
import com.airbnb.lottie.LottieAnimationView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout qol (the charging animation page: title, info icon, the charging animation and its percentage, the ad's container), as the data-binding generator writes it. */
public class ProgressViewHolder extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_info, 2);
    sViewsWithIds.put(R.id.animation_view, 3);
    sViewsWithIds.put(R.id.percent_text, 4);
    sViewsWithIds.put(R.id.ad_container, 5);
  }

  public final TextView tvTitle;
  public final ImageView ivInfo;
  public final LottieAnimationView animationView;
  public final TextView percentText;
  public final FrameLayout adContainer;
  private final FrameLayout rootLayout;
  private ClockWidget viewModel;
  private long dirtyFlags = -1L;

  public ProgressViewHolder(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ProgressViewHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvTitle = (TextView) bindings[1];
    this.ivInfo = (ImageView) bindings[2];
    this.animationView = (LottieAnimationView) bindings[3];
    this.percentText = (TextView) bindings[4];
    this.adContainer = (FrameLayout) bindings[5];
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(ClockWidget viewModel) {
    this.viewModel = viewModel;
  }

  public ClockWidget getViewModel() {
    return viewModel;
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
