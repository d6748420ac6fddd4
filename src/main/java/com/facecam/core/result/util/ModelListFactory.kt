package com.facecam.core.result.util

import app.camera.face.result.FaceImage
import com.facecam.core.result.model.MagicModelItem
import com.mc.cpyr.lib_camera.FaceType

/**
 * The models of the face's effect: first the face itself (made already), then the effect's models (the ages of
 * the age changes, the templates of the gender swap, the one cartoon); the first model is selected.
 */
object ModelListFactory {

    fun create(face: FaceImage?): MutableList<MagicModelItem> {
        if (face == null) return mutableListOf()
        val models = when (face.type) {
            FaceType.AGE_CHANGE -> listOf(50L, 60L, 70L, 80L).map { MagicModelItem(it, it.toString()) }
            FaceType.BACK_CHILDHOOD -> listOf(5L, 10L).map { MagicModelItem(it, it.toString()) }
            FaceType.CARTOON -> listOf(MagicModelItem(0, face.type.value))
            FaceType.SWAP_GENDER -> listOf(MagicModelItem(0, face.type.value))
        }
        val original = MagicModelItem(-1, "").apply { setResult(MagicModelItem.Result(true, face.bitmap)) }
        return (listOf(original) + models).toMutableList().also { it[1].isSelected = true }
    }
}
