/*
 * Holds the lottery page's views, each found by id once in the constructor, with the panel include
 * wrapped in its own binding. inflate builds the layout and then the binding. The viewModel
 * variable is only stored and returned: setVariable rejects every id and executeBindings does
 * nothing, so no view is updated from it.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.ladder.viewmodel.LadderViewModel;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout fragment_lottery, as the data-binding generator writes it (views with ids, variable viewModel). */
public class FragmentLotteryBinding extends ViewDataBinding {
  public final CommonUserWalletView header;
  public final ImageView ivPointer;
  public final LotteryPanelBinding panel;
  public final ViewGroup rlContent;
  @Nullable protected LadderViewModel mViewModel;

  public FragmentLotteryBinding(View root) {
    // No binding component and zero observed fields, in line with onFieldChange never reacting to
    // a change.
    super((Object) null, root, 0);
    this.header = root.findViewById(R.id.header);
    this.ivPointer = root.findViewById(R.id.iv_pointer);
    this.panel = new LotteryPanelBinding(root.findViewById(R.id.panel));
    this.rlContent = root.findViewById(R.id.rl_content);
  }

  public static FragmentLotteryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_lottery, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentLotteryBinding(root);
  }

  public void setViewModel(@Nullable LadderViewModel viewModel) { this.mViewModel = viewModel; }

  @Nullable public LadderViewModel getViewModel() { return mViewModel; }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
