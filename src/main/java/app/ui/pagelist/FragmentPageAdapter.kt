/*
 * Serves pages to a ViewPager2 under the parent's child fragment manager and lifecycle, counting
 * titles and returning effect-list entries by position.
 */
package app.ui.pagelist

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

class FragmentPageAdapter(
    private val fragment: MagicCameraFragment,
    private val pages: List<String?>,
    parent: Fragment
) : FragmentStateAdapter(parent.childFragmentManager, parent.lifecycle) {

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int) = fragment.getEffectList()[position]
}
