/*
 * Shows four bundled images as thumbnails. initView writes each drawable as a PNG into an app
 * folder and publishes the file paths through the view model's photos LiveData. An observer then
 * pushes that list into the adapter. Tapping a thumbnail resets the face selection state and
 * routes to another screen, passing the tapped image's path.
 */
package app.gallery.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.camera.face.FaceConfig
import app.frame.ui.base.fragment.binding.FrameViewHolder
import app.base.core.kit.log.output.EventLogger as LogUtils
import app.gallery.adapter.PathItem
import app.gallery.adapter.ThumbnailAdapter
import app.strings.plain.TextDecoder
import app.ui.binding2.RecyclerBinding as RecyclerBindingBase
import com.alibaba.android.arouter.launcher.ARouter
import lib.text.StringDecoder
import net.gandroidkuj.ujbctseasy.R
import java.io.File

class GalleryFragment : FrameViewHolder<ViewDataBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: PhotoViewModel by lazy {
        ViewModelProvider(this).get(PhotoViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return RecyclerBindingBase.inflate(inflater, container, false)
    }

    // 将内置图片保存到存储目录,进行初始化显示
    override fun initView() {

        // Prefers a folder named after the app-name string inside the first external media
        // directory. The result of mkdir is ignored, so existence is checked next.
        var saveDirectory = context?.externalMediaDirs?.firstOrNull()?.let { File(it, resources.getString(com.qq.e.R.string.app_name)).apply { mkdir() } }
        if (saveDirectory == null || !saveDirectory.exists()) {
            // Falls back to internal files storage. The !! throws if the fragment has no context.
            saveDirectory = context?.filesDir!!
        }

        val toIdStr = saveDirectory.path
        val viewModel = this.viewModel
        val data = mutableListOf<PathItem>()
        val file1 = File(toIdStr, TextDecoder.decode(byteArrayOf(), 219))

        viewModel.saveResourceAsPng(file1, R.drawable.b3f)
        val file2 = File(toIdStr, TextDecoder.decode(byteArrayOf(), 161))

        viewModel.saveResourceAsPng(file2, R.drawable.jb)
        val file3 = File(toIdStr, TextDecoder.decode(byteArrayOf(), 84))

        viewModel.saveResourceAsPng(file3, R.drawable.da7)
        val file4 = File(toIdStr, StringDecoder.decode(byteArrayOf(), 208))

        viewModel.saveResourceAsPng(file4, R.drawable.ivj)
        // Items are added in the order the files were written, so list positions 0 to 3 match
        // file1 to file4.
        data.add(PathItem(file1.path))
        data.add(PathItem(file2.path))
        data.add(PathItem(file3.path))
        data.add(PathItem(file4.path))
        viewModel.photos.value = data

        val adapter = ThumbnailAdapter()
        (binding as RecyclerBindingBase).recyclerView.adapter = adapter
        // LiveData hands its current value to a newly active observer, so the four items still
        // reach the adapter although the value was set before observing.
        viewModel.photos.observe(viewLifecycleOwner, ListObserver<Any>(adapter))
        adapter.setOnItemClickListener { adapter, view, position ->
            LogUtils.log(StringDecoder.decode(byteArrayOf(), 164) + position)
            // Reads from the LiveData, so the position must index that same list. A null path is
            // sent as an empty string.
            val path = viewModel.photos.value!![position].path ?: ""

            FaceConfig.faceIndex = 0
            FaceConfig.currentIndex = -1
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 34))
                .withString(TextDecoder.decode(byteArrayOf(), 188), path).navigation()
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ListObserver<T>(private val adapter: ThumbnailAdapter) : Observer<Any> {
        override fun onChanged(t: Any) {
            // Unchecked cast: the observed value must be a mutable list, which replaces the
            // adapter's data.
            adapter.setNewData(t as MutableList<Any>)
        }
    }
}
