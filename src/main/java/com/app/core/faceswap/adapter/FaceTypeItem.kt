package com.app.core.faceswap.adapter

/** A page of the template viewer that holds no template (the viewer hides the template's name and button on it). */
class FaceTypeItem
