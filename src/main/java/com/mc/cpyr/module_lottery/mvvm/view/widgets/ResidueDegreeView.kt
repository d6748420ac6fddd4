/*
 * Compound view that inflates a layout holding an auto lottery switch and a count text and keeps
 * both in step with the autoNum and autoLottery properties. Init reads starting values from styled
 * attributes, finds the child views and then reassigns both properties so their setters push those
 * values into the views.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.modules.core.lottery.BackKeyListenerTwo
import net.gandroidkuj.ujbctseasy.R
import support.text.StringDecoder

class ResidueDegreeView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    lateinit var autoSwitch: SwitchCompat
    private lateinit var autoNumText: AppCompatTextView

    /**
     * A negative value is stored but leaves the text unchanged.
     */
    var autoNum = 50
        // updates the count text when the value is not negative
        set(value) {
            field = value
            // The guard is needed because init assigns this before the text view is looked up.
            if (value >= 0 && ::autoNumText.isInitialized){
                autoNumText.text = StringDecoder.decode(byteArrayOf(), 40) + value
            }
        }

    var autoLottery = true
        // checks or unchecks the auto lottery switch
        set(value) {
            field = value
            // Same guard as autoNum: the first assignment in init happens before the switch is
            // found.
            if (::autoSwitch.isInitialized){
                autoSwitch.isChecked = value
            }
        }

    init {
        val root = View.inflate(context, R.layout.ry3, this)
        val typedArray = context.obtainStyledAttributes(attrs, BackKeyListenerTwo.residueDegreeViewAttrs)
        autoNum = typedArray.getInt(0, 50)
        autoLottery = typedArray.getBoolean(1, true)
        typedArray.recycle()

        autoSwitch = root.findViewById(R.id.rbw)
        autoNumText = root.findViewById(R.id.pbl)
        // Self-assignments rerun the setters now that both views exist, showing the attribute
        // values.
        autoNum = autoNum
        autoLottery = autoLottery
    }

    /**
     * Passing null clears the switch's listener.
     */
    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?){
        autoSwitch.setOnCheckedChangeListener(listener)
    }

}
