package app.modules.core.lottery

import net.gandroidkuj.ujbctseasy.R

/** The attributes of the lottery's spin-count view: the spin count, then the auto-spin switch. */
object BackKeyListenerTwo {
    @JvmField
    val residueDegreeViewAttrs: IntArray = R.styleable.ResidueDegreeView
}
