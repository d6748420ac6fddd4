/*
 * Shows image thumbnails from a fragment-scoped ImageListViewModel and opens a routed screen for
 * the tapped image's path. initView asks the view model to load images, attaches a
 * ThumbnailAdapter to the binding's recycler view, and observes the images LiveData so that each
 * emission replaces the adapter's list through AdapterObserver. A tap logs the position, resets
 * the FaceConfig indices, then shows a toast when the item's path is null or empty, or otherwise
 * navigates through ARouter with the path as a string extra.
 */
package app.gallery.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.cache.mapping.EventDispatcher
import app.gallery.adapter.PathItem
import app.gallery.adapter.ThumbnailAdapter
import app.camera.face.FaceConfig
import app.gallery.databinding.FragmentPhotoListBinding
import app.strings.StringDecoder
import app.strings.codec.ByteStringDecoder
import app.core.di.AppComponentHolder
import app.base.core.kit.log.output.EventLogger
import app.frame.ui.base.fragment.binding.FrameViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import net.gandroidkuj.ujbctseasy.R

class GalleryFragment2 : FrameViewHolder<ViewDataBinding>() {

    /**
     * Lazy, so ViewModelProvider is only queried on the first read of viewModel; scoping to this
     * fragment keeps the same instance across view re-creation.
     */
    private val viewModelLazy: Lazy<ImageListViewModel> =
            lazy {
                ViewModelProvider(this).get(ImageListViewModel::class.java)
            }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Inflated as FragmentPhotoListBinding, which initView casts back to in order to reach
        // recyclerView; attachToRoot is false because the fragment framework adds the view itself.
        return DataBindingUtil.inflate<FragmentPhotoListBinding>(
                inflater, R.layout.n_f, container,
                false, null
        )
    }


    override fun initView() {
        viewModel.loadImages()

        val adapter = ThumbnailAdapter()
        (binding as FragmentPhotoListBinding).recyclerView.adapter = adapter

        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed and is
        // not added twice when the view is re-created.
        viewModel.images.observe(viewLifecycleOwner, AdapterObserver(adapter))

        adapter.setOnItemClickListener(
                object : OnItemClickListener {
                    override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            position: Int
                    ) {
                        // 处理点击事件
                        EventLogger.log(StringDecoder.decode(byteArrayOf(), 237) + position)
                        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 120))
                        // The position indexes the current LiveData value, which lines up with the
                        // adapter because AdapterObserver fills the adapter from that same list.
                        val realPosition = viewModel.images.value!![position].path
                        // The FaceConfig indices are reset on every tap, even when the path turns
                        // out to be empty.
                        FaceConfig.faceIndex = 0
                        FaceConfig.currentIndex = -1
                        // A null or empty path cannot be routed, so a short toast is shown
                        // instead, using the context from AppComponentHolder.
                        if (realPosition.isNullOrEmpty()) {
                            Toast.makeText(
                                    AppComponentHolder.baseAppComponent.context(),
                                    ByteStringDecoder.decode(byteArrayOf(), 89),
                                    Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            ARouter.getInstance()
                                    .build(ByteStringDecoder.decode(byteArrayOf(), 90))
                                    .withString(StringDecoder.decode(byteArrayOf(), 245), realPosition)
                                    .navigation()
                        }
                    }
                }
        )
    }

    /**
     * 创建观察者类，用于更新适配器数据
     */
    private class AdapterObserver(
            private val adapter: ThumbnailAdapter
    ) : Observer<List<PathItem>?> {
        override fun onChanged(value: List<PathItem>?) {
            adapter.setList(value)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
    }

    /**
     * Every read goes through viewModelLazy: the first read creates the ViewModel, and later reads
     * return the same instance.
     */
    val viewModel: ImageListViewModel
        get() = viewModelLazy.value

    companion object {

        const val INITIAL_INDEX = 0
    }
}
