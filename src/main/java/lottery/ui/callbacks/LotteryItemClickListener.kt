/*
 * Handles clicks on one child view in the task list. It logs an event for the first three
 * positions and marks the clicked task unavailable in both the fragment's list and the view
 * model's config. It then refreshes that row, shows a prize dialog and reloads the config.
 */
package lottery.ui.callbacks

import android.view.View
import app.cache.mapping.EventDispatcher
import app.decimal.config.Gauge
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import net.gandroidkuj.ujbctseasy.R
import oO00OO00.o0O00o.ooOo0Oo_2
import com.chad.library.adapter.base.listener.OnItemChildClickListener

internal class LotteryItemClickListener(private val fragment: LotteryFragment) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.jw6) {
            // Positions above 2 log nothing but still run the steps below.
            when (position) {
                0 -> EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 31))
                1 -> EventDispatcher.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 211))
                2 -> EventDispatcher.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 133))
            }
            with(fragment) {
                // Indexes taskList directly, so the position must be within its bounds.
                taskList[position].available = false
                adapter.notifyItemChanged(position)

                showPrizeDialog(
                    taskList[position].number,
                    Gauge.instance.drawAmount()
                )
                // The ?. chain skips this when the config, its slots or that slot is absent.
                spinViewModel.config.value?.slots?.get(position)?.available = false

                // Reloading afterwards refetches the config that was just changed locally.
                spinViewModel.loadConfig()
            }
        }
    }

}
