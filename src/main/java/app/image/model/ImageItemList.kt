package app.image.model

import com.google.gson.annotations.SerializedName

/** The wallpapers (`wallCfg/v1`). */
class ImageItemList(@SerializedName("imgArr") val imgArr: List<ImageItem>)
