/*
 * Value holder for an animation's asset name, image directory and zip path, which defaults when
 * omitted.
 */
package app.lottie.anim

data class LottieAnim(val name: String, val imageDir: String, val zipPath: String = "")
