package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import oO00OO00.o00o0Oo.oOOOo0Oo.OooOo

import wallpaper.popup.PagerCallback
import wallpaper.popup.PagerChildAttachListener

class ViewPagerLayoutManager(context: Context?) : LinearLayoutManager(context, VERTICAL, false) {

    var snapHelper: OooOo
    var recyclerView: RecyclerView? = null
    var pageSelectedListener: PagerCallback? = null
    var scrollOffset = 0

    val childAttachListener = PagerChildAttachListener(this)

    init {
        snapHelper = OooOo()
    }

    override fun o0OOoo0o(recyclerView: RecyclerView) {
        snapHelper.ooO0o0Oo(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener)
    }

    override fun o0oOoOO(recycler: RecyclerView.O00000_2, state: RecyclerView.OooOo) {
        super.o0oOoOO(recycler, state)
    }

    override fun oO0OOO00(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val view = snapHelper.o0oOooOO(this)
                if (view != null) {
                    val position = oo0oo00o(view)
                    if (pageSelectedListener != null) {
                        if (o0OoooO0() == RecyclerView.VERTICAL) {
                            pageSelectedListener!!.onPageScrolled(
                                position,
                                position == (oOoo0ooO() - 1)
                            )
                        }
                    }
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val view = snapHelper.o0oOooOO(this)
                if (view != null) {
                    oo0oo00o(view)
                }
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                val view = snapHelper.o0oOooOO(this)
                if (view != null) {
                    oo0oo00o(view)
                }
            }
        }
    }

    override fun oo0O0o00(
        dx: Int,
        recycler: RecyclerView.O00000_2,
        state: RecyclerView.OooOo
    ): Int {
        scrollOffset = dx
        if (o0O0O00 != 0) {
            return o00o0oO(dx, recycler, state)
        }
        return 0
    }

    override fun oooO00O(
        dy: Int,
        recycler: RecyclerView.O00000_2,
        state: RecyclerView.OooOo
    ): Int {
        scrollOffset = dy
        return super.oooO00O(dy, recycler, state)
    }
}
