package com.facecam.core.result.model

import android.graphics.Bitmap

/** One model of a face effect (an age, a template) shown on the result page, with its result once made. */
class MagicModelItem(val modelId: Long, val name: String) {
    var isSelected = false
    var isSaved = false
    var result: Result? = null
        private set

    fun setResult(result: Result) {
        this.result = result
        isSaved = false
    }

    /** The effect's answer: made or not, and its picture. */
    class Result(val success: Boolean, val bitmap: Bitmap?)
}
