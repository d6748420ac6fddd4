package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ExpandStaggeredManager @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : StaggeredGridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    override fun oo0O0o00(dx: Int, recycler: RecyclerView.O00000_2?, state: RecyclerView.OooOo?): Int {
        val consumed = ooO0OOO(dx, recycler, state)
        return consumed
    }
}
