package app.image.model

import com.google.gson.annotations.SerializedName

/** The background templates (`imgCfg/v1`). */
class ImageList(@SerializedName("imgArr") val imgArr: List<ImageCategory>)
