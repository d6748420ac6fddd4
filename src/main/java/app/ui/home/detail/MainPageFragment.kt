/*
 * Shows a title and a list driven by an activity-scoped AdSplashViewModel. initView first sends
 * the view model's ad extras to EventDispatcher. It then starts a preload loop coroutine that
 * reports a Boolean result to pendingCallback. Last, it sets up three LiveData observers: the
 * status observer updates the title, the list observer replaces the adapter items, and the
 * error-code observer refreshes one row. The adapter is attached only when the first list arrives.
 */
package app.ui.home.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.frame.ui.base.fragment.binding.FrameViewHolder
import app.media.model.BiConsumer
import app.media.model.ValueConsumer
import app.cache.mapping.EventDispatcher
import app.push.receiver.AdSplashViewModel
import app.push.receiver.PreloadLoopCoroutine
import app.main.module.ui.view.binding.HomeDetailBinding
import app.util.text.codec.impl.TextDecoder
import app.widget.recycler.MultiTypeAdapter
import kotlinx.coroutines.launch
import lib.strings.StringDecoder

class MainPageFragment : FrameViewHolder<HomeDetailBinding>() {
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * LiveData.
     */
    val activityViewModel by lazy {
        ViewModelProvider(requireActivity())[AdSplashViewModel::class.java]
    }

    /**
     * AdapterInitializer builds this once on first access, and the list observer attaches and
     * reuses that same instance.
     */
    val adapter: MultiTypeAdapter by lazy(AdapterInitializer)

    /**
     * 可以在此方法中进行初始化逻辑
     */
    override fun initView() {

        val adVM = this.activityViewModel
        EventDispatcher.dispatchEvent(xorDecode(ByteArray(1), 151), adVM.adExtras)
        binding.titleText.text = xorDecode(ByteArray(1), 221) + TextDecoder.decode(byteArrayOf(), 77)


        // Delivers the result to pendingCallback at most once per assignment: it is cleared after
        // use, so later results do nothing until a new callback is set.
        val callback = ValueConsumer<Boolean> { loggedIn ->
            this.pendingCallback?.accept(this, loggedIn)
            this.pendingCallback = null
        }
        // 在 ViewModel 作用域中启动协程
        adVM.viewModelScope.launch { PreloadLoopCoroutine(adVM, callback).run() }

        // 设置RecyclerView
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // 状态展示
        adVM.adStatusLiveData.observe(viewLifecycleOwner) { holder ->
            val loaded = holder.data == true
            // Only true changes the title; false or null keeps the earlier text.
            if (loaded) {
                binding.titleText.text = xorDecode(ByteArray(1), 221) +
                        TextDecoder.decode(byteArrayOf(), 26) + xorDecode(ByteArray(1), 96)
            }
        }

        // 列表数据
        adVM.adListLiveData.observe(viewLifecycleOwner) { adList ->
            // 获取 RecyclerView
            val recyclerView = binding.recyclerView
            // 如果 RecyclerView 的适配器为空，则设置适配器
            if (recyclerView.adapter == null) recyclerView.adapter = adapter
            // 更新适配器中的数据
            adapter.items = adList
            // 通知适配器数据已更新
            adapter.notifyDataSetChanged()
        }

        // 刷新指定位置的 item
        adVM.errorCodeLiveData.observe(viewLifecycleOwner) { errorCode ->
            val position = errorCode ?: -1
            val size = adapter.items.size
            // Skips null (mapped to -1), negative and out-of-range positions; for example,
            // position 5 with 5 items is ignored.
            if (position < 0 || size <= position) return@observe
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Passes false for attachToParent because the fragment framework adds the returned root view
     * to the container itself.
     */
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): HomeDetailBinding {
        // 创建 HomeDetailBinding 对象
        return HomeDetailBinding.inflate(
            inflater,
            container,
            false
        )

    }

    /**
     * 可以在此方法中执行一些初始化操作。
     */
    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 定义回调函数
    var pendingCallback: BiConsumer<Fragment, Boolean>? = null

    /**
     * 从末尾起每个字节与前一字节异或，首字节与 key 异或，再按 UTF-8 转为字符串
     */
    private fun xorDecode(bytes: ByteArray, key: Int): String {
        // Walks backwards so that each bytes[i-1] is still unchanged when it is read; for example,
        // [0x05, 0x07] becomes [0x05, 0x02] before the key step. The caller's array is changed in
        // place, and an empty array throws at bytes[0].
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 136)
    }
}
