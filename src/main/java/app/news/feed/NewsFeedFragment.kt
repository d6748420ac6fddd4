/*
 * Hosts a news feed screen backed by NewsParamsHolder. initViews reads a position and a string
 * from the arguments, shows the binding's container, and launches LoadUrlCoroutine on the holder
 * unless DpInitializer.initResult is already true. refreshUi registers NewsTabObserver on
 * initResult for the view's lifecycle.
 */
package app.news.feed

import android.view.View
import androidx.lifecycle.ViewModelProvider
import ads.cpu.feed.DpInitializer
import app.screen.FaceTypeBinding
import app.ui.binding.base.BindingFragment
import app.strings.StringDecoder
import app.popup.config.PopupConfig
import net.gandroidkuj.ujbctseasy.R

/**
 *  新闻Fragment
 */
class NewsFeedFragment : BindingFragment<FaceTypeBinding, NewsParamsHolder>() {

    companion object {
        init {
            // Decoded at class initialisation; the results are not used.
            PopupConfig.decode(byteArrayOf(), 241)
            StringDecoder.decode(byteArrayOf(), 62)
            PopupConfig.decode(byteArrayOf(), 222)
        }
    }

    override val layoutId: Int
        get() = R.layout.v5g

    override fun createViewModel(): NewsParamsHolder {
        return ViewModelProvider(this).get(NewsParamsHolder::class.java)
    }

    var position: Int = 0

    override fun loadData() {

    }

    override fun initViews() {
        // Keeps the current position when arguments are null or the key is absent.
        position = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 229), position) ?: position
        arguments?.getString(PopupConfig.decode(byteArrayOf(), 67), "")
        (binding as FaceTypeBinding).container.setVisibility(View.VISIBLE)
        val holder = viewModel as NewsParamsHolder
        // A null initResult counts as false, so the coroutine also runs before any value has been
        // posted.
        if (!(DpInitializer.initResult.value ?: false)) {
            holder.launch { LoadUrlCoroutine(holder)() }
        }
    }

    override fun refreshUi() {
        DpInitializer.initResult.observe(viewLifecycleOwner, NewsTabObserver(this))
    }
}
