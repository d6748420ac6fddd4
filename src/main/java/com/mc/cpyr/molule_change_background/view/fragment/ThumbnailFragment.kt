/*
 * Shows a name and a horizontal strip of selectable thumbnails in a routed fragment. When views
 * are set up, the name is read from the arguments, shown and logged, and a ThumbnailObserver built
 * with this fragment and the name is subscribed to the activity-scoped resultLiveData. Tapping a
 * different item moves the selection in both the fragment and the adapter, redraws the list and
 * sends that item's url to the activity-shared BackgroundViewModel. Two view models are shared
 * with the hosting activity, and the fragment-scoped one is returned as the base view model.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import net.gandroidkuj.ujbctseasy.R
import app.background.holder.SelectablePhotoAdapter
import project.module.main.background.databinding.FragmentThumbnailBinding
import app.background.ui.ThumbnailObserver
import project.module.main.background.feature.viewmodel.BackgroundViewModel
import app.ui.base2.BindingFragment as BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.camera.media.LogHelper
import app.image.model.ImageCategory as ThumbnailItem
import camera.result.vm.ResultListViewModel as CommonViewModel
import com.app.camera.face.vm.ChangeBgMainViewModel as SharedResourceViewModel
import project.util.text.cipher.core.StringCipher
import support.strings.StringDecoder

@Route(path = "/change/background/thumbnail")
class ThumbnailFragment : BaseBindingFragment<FragmentThumbnailBinding>() {

    // Shared with the hosting activity
    private val firstViewModelLazy: Lazy<SharedResourceViewModel> = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(SharedResourceViewModel::class.java)
    }

    // Shared with the hosting activity
    private val secondViewModelLazy: Lazy<BackgroundViewModel> = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(BackgroundViewModel::class.java)
    }

    // Scoped to this fragment
    val thirdViewModelLazy: Lazy<CommonViewModel> = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(CommonViewModel::class.java)
    }

    /**
     * The adapter is built from this list, and clicks index into it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    var items: MutableList<ThumbnailItem> = ArrayList()
    lateinit var adapter: SelectablePhotoAdapter
    /**
     * -1 means nothing is selected yet, so the first tap on any position, including 0, counts as a
     * change.
     */
    var selectedPosition = -1

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentThumbnailBinding =
        FragmentThumbnailBinding.inflate(inflater, parent, false)

    override fun getViewModel(): BaseViewModel = thirdViewModelLazy.value

    override fun initViews() {
        // The argument key comes from StringCipher. A missing bundle or key gives null.
        val name = arguments?.getString(StringCipher.decrypt(byteArrayOf(), 175))

        (requireBinding() as FragmentThumbnailBinding).nameText.text = name
        // Throws NullPointerException when no name was passed, after the label has already been
        // set. From here on, name is smart-cast to a non-null String.
        name!!

        val log = StringDecoder.decode(byteArrayOf(), 152) + name
        LogHelper.getLogger().log(log)

        val resultLiveData = firstViewModelLazy.value.resultLiveData
        // The observer follows this fragment's lifecycle.
        resultLiveData.observe(this, ThumbnailObserver<Any>(this, name))

        adapter = SelectablePhotoAdapter(items)

        (requireBinding() as FragmentThumbnailBinding).recyclerView.apply {
            // The qualified this is needed because, inside apply, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@ThumbnailFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val logg = StringDecoder.decode(byteArrayOf(), 186) + position
                LogHelper.getLogger().log(logg)
                // Tapping the item that is already selected does nothing. For example, with 2
                // selected, tapping 2 is skipped, while tapping 3 sets both selection fields to 3
                // and updates settingsStore.
                if (selectedPosition != position) {
                    (adapter as SelectablePhotoAdapter).selectedPosition = position
                    selectedPosition = position
                    // A full refresh redraws both the previously selected item and the newly
                    // selected one.
                    adapter.notifyDataSetChanged()

                    secondViewModelLazy.value.settingsStore.value = items[position].url
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {}

    companion object {
        init {
            // Runs once, when the class is first initialized.
            StringCipher.decrypt(byteArrayOf(), 234)
        }
    }
}
