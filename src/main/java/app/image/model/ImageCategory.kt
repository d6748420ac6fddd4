package app.image.model

import oOO0O0.o0O0O00.o0oOooOO.ooO0o0Oo.o000O

data class ImageCategory(
    @o000O("imgSort") val imgSort: String?,
    @o000O("typeSort") val typeSort: String?,
    @o000O("name") val name: String?,
    @o000O("type") val type: String?,
    @o000O("url") val url: String?,
    @o000O("modelUrl") private val modelUrl: String?,
    @o000O("imgUseCount") val imgUseCount: String?,
    @o000O("imgLikeCount") val imgLikeCount: String?
)
