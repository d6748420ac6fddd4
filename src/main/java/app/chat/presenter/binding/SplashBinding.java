/*
 * Holds a Lottie animation view and two text views as final fields. mapBindings fills four slots
 * from the inflated tree, with the FrameLayout root in slot 0 and the three id'd views after it,
 * and the private constructor casts them. The dirty flag stays set from construction until the
 * first executeBindings.
 */
package app.chat.presenter.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout fragment_splash (the popup's splash page: its countdown animation and the scene card's two texts), as the data-binding generator writes it; inflate builds it directly. */
public class SplashBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.animation_view, 1);
    sViewsWithIds.put(R.id.extra_text, 2);
    sViewsWithIds.put(R.id.value_text, 3);
  }

  public final LottieAnimationView animationView;
  public final TextView extraText;
  public final TextView valueText;
  private final FrameLayout rootLayout;
  private long dirtyFlags = -1L;

  public SplashBinding(DataBindingComponent bindingComponent, View root) {
    // 4 is the root plus the three entries of sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // animation_view must be a LottieAnimationView in the layout, or this cast throws.
    this.animationView = (LottieAnimationView) bindings[1];
    this.extraText = (TextView) bindings[2];
    this.valueText = (TextView) bindings[3];
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static SplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.fragment_splash, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new SplashBinding(null, view);
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings write under.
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
    // Sets the flag before requestRebind so a check between the two already sees a pending rebind.
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id: the layout takes no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
