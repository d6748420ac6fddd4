package app.net.api.client.models

/** The cloud's portrait segmentation answer: the cut-out portrait (Base64 picture). */
class SegmentPortraitPicResponse {
    var maskUrl: String? = null
}
