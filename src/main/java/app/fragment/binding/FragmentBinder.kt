/*
 * Exposes a holder for a Fragment and accepts a lifecycle owner to bind against.
 */
package app.fragment.binding

import androidx.fragment.app.Fragment
import frames.core.view.holder.FrameViewHolder
import platform.lifecycle.AdLifecycleOwner

interface FragmentBinder {
    fun observeFragment(): FrameViewHolder<Fragment>

    fun bindOwner(adLifecycleOwner: AdLifecycleOwner)
}
