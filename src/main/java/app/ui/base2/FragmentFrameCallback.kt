/*
 * A frame callback that makes the fragment the lifecycle owner of its binding.
 */
package app.ui.base2

import android.view.Choreographer

class FragmentFrameCallback(private val fragment: BindingFragment<*>) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        fragment.requireBinding().setLifecycleOwner(fragment)
    }
}
