package app.base

import android.os.Bundle
import com.qq.e.base.IBase
import oO00OO00.oOOOo0Oo.o000O.oOOo000O_2

abstract class BaseActivity : oOOo000O_2(), IBase {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        initArguments(savedInstanceState)
        initData()
        bindEvents()
    }

    abstract fun initArguments(savedInstanceState: Bundle?)
    abstract fun bindEvents()
    abstract fun initWindow()
    abstract fun initData()
}
