package camera.result.vm

import app.net.api.SessionManager

/**
 * The face-effect result page's model: asks the cloud for the effect of the face picture [url] (Base64) and gives
 * the picture it answers (Base64) in [result] (also [resultsLiveData]).
 */
class MagicCameraResultViewModel : AgeChangeViewModel() {

    val resultsLiveData get() = result

    /** Age change to the age [modelId] (older or younger). */
    fun generate(modelId: Long, url: String) {
        SessionManager.instance.prepare()
        changeAgePic(modelId, url)
    }

    /** The cartoon face. */
    suspend fun requestFaceSwap(url: String) = CartoonPicRequest(this, url)()

    /** The gender swap by the template [modelId]. */
    suspend fun requestModelResult(modelId: Long, url: String) = SwapGenderRequest(this, modelId, url)()
}
