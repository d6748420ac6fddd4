/*
 * Applies a tab's load result to its BaseTabFragment's views. If the result holds a fragment, it
 * hides the loading view and commits that fragment into the container. Otherwise it keeps the
 * loading view, hides the content and shows the result message.
 */
package app.tabcontainer.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import app.helper2.FragmentHelper
import app.lifecycle4.tab.TabContainerBinding
import app.media.model.Resource
import app.media.model.ValueConsumer

class TabResultConsumer<T>(private val fragment : BaseTabFragment) : ValueConsumer<Resource<Fragment>> {

    override fun accept(result: Resource<Fragment>) {

        val resultFragment = result.data

        // A null data value counts as a failure, whatever else the result holds.
        if (resultFragment != null) {

            val b = fragment.binding as TabContainerBinding

            b.loadingView.visibility = View.GONE

            FragmentHelper.commitFragment(
                fragment.childFragmentManager,
                resultFragment,
                (fragment.binding as TabContainerBinding).fragmentContainer.id,
                ""
            )
        } else {

            // The message view gets an empty string when the result has no message.
            fragment.showLoading()

            (fragment.binding as TabContainerBinding).contentView.visibility = View.GONE
            (fragment.binding as TabContainerBinding).messageView.text = result.message ?: ""
        }
    }
}
