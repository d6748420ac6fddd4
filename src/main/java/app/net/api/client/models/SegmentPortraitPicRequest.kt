package app.net.api.client.models

/** The cloud's portrait segmentation request: the picture to cut the portrait from (Base64). */
class SegmentPortraitPicRequest {
    var picPath: String? = null
}
