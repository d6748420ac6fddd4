/*
 * Looks up the panel's dial, start button, spin counter, task list, container and guide view by
 * id, once, when the lottery page's binding wraps the panel view. It binds no data: setVariable
 * accepts nothing and every other hook is empty.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the included layout lottery_panel (the dial, start button, spin count, tasks and ad slot), as the generator writes it. */
public class LotteryPanelBinding extends ViewDataBinding {
  public final Button btnStart;
  public final ViewGroup flContainer;
  public final View guideView;
  public final ImageView ivDial;
  public final ResidueDegreeView residueDegreeView;
  public final RecyclerView rvTask;

  /**
   * root must be the included panel view; an id missing from it leaves that field null instead of
   * failing here.
   */
  public LotteryPanelBinding(View root) {
    super((Object) null, root, 0);
    this.btnStart = root.findViewById(R.id.btn_start);
    this.flContainer = root.findViewById(R.id.fl_container);
    this.guideView = root.findViewById(R.id.guide_view);
    this.ivDial = root.findViewById(R.id.iv_dial);
    this.residueDegreeView = root.findViewById(R.id.residue_degree_view);
    this.rvTask = root.findViewById(R.id.rv_task);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
