package com.mc.cpyr.lib_camera.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import net.gandroidkuj.ujbctseasy.R.styleable as Styleable
import com.app.core.widget.databinding.FaceTypeBinding
import com.text.codec.core.strings.TextDecoder
import net.gandroidkuj.ujbctseasy.R

class PreviewProgressBtn : ConstraintLayout {
    @JvmField
    var binding:FaceTypeBinding;
    @JvmField
    var content = ""
    @JvmField
    var maxProgress = 100


    fun getDefaultContent(): String{
        return binding.textView.text.toString()
    }
    fun setDisplayedText(text :String) {
        binding.textView.text = text
    }

    fun setPlayImgVisible(visible: Boolean){
        if (visible){
            binding.playImg.visibility = View.VISIBLE
        }else{
            binding.playImg.visibility = View.INVISIBLE
        }
    }
    fun setProgress(progress1: Int) {
        binding.textView.text = TextDecoder.decode(byteArrayOf(), 236) + progress1 + "%"
        binding.progressBar.setProgress(progress1)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, Styleable.PreviewStyleable)
        val tmpStr = typedArray.getString(0)
        content = tmpStr ?: TextDecoder.decode(byteArrayOf(), 18)
        maxProgress = typedArray.getInt(1, 100)
        typedArray.recycle()
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.face_type, this /* root */, true)
        binding.textView.text = content
        binding.progressBar.max = maxProgress
        binding.progressBar.secondaryProgress = maxProgress
        binding.progressBar.progress = maxProgress
    }
}
