package lottery.ui.callbacks

import android.view.View
import app.cache.mapping.EventDispatcher
import app.decimal.config.Gauge
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import net.gandroidkuj.ujbctseasy.R
import oO00OO00.o0O00o.ooOo0Oo_2
import oOO0O0.ooOO0Oo0.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.o000O.ooO0o0Oo

internal class LotteryItemClickListener(private val fragment: LotteryFragment) :
    ooO0o0Oo {
    override fun ooO0o0Oo(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.jw6) {
            when (position) {
                0 -> EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 31))
                1 -> EventDispatcher.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 211))
                2 -> EventDispatcher.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 133))
            }
            with(fragment) {
                prizeList[position].selected = false
                adapter.notifyItemChanged(position)

                showPrizeDialog(
                    prizeList[position].prizeNumber,
                    Gauge.instance.drawAmount()
                )
                spinViewModel.scheduleLiveData.value?.slots?.get(position)?.available = false

                spinViewModel.reset()
            }
        }
    }

}
