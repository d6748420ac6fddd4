/*
 * Shows the outcome of a face effect: it waits for a captured face image from
 * FaceConfig.listeners, shows it blurred while work runs, lists the available models in a
 * horizontal RecyclerView and asks the view model for a generated image. The view model's result
 * LiveData carries a Base64 string that is decoded into a bitmap and stored on the model item that
 * was selected when the request began. Mutable state kept at the bottom of the class (itemList,
 * faceData, requestedIndex, selectedPosition) ties the click handlers, the observers and the
 * companion helpers together. The companion helpers take the fragment as an argument and reach
 * into its binding, dialog helper and view model.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.ad.dialog.DialogLauncher
import com.alibaba.android.arouter.facade.annotation.Route
import app.cache.mapping.EventDispatcher
import com.appkit.common.core.UserManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.base.core.arch.common.model.SearchResource as Resource
import app.ad.interstitial.AdHelper
import com.facecam.core.base.anim.startScaleAnimation
import com.facecam.core.base.dialog.MagicCameraTipsDialogHelper
import app.ui.flyanim.ToastHelper
import app.ui.base2.BindingFragment
import app.camera.face.FaceConfig
import app.camera.face.result.FaceImage as FaceData
import com.facecam.core.camera.dialog.MagicErrorDialog
import camera.result.vm.MagicCameraResultViewModel as MagicCameraViewModel
import com.facecam.core.result.databinding.FragmentMagicCameraResultBinding
import com.facecam.core.result.model.MagicModelItem
import com.facecam.core.result.ui.adapter.MagicModelAdapter
import com.facecam.core.result.ui.callback.AdShowCallback
import com.facecam.core.result.ui.dialog.MagicResultLoadingDialogFragment
import com.facecam.core.result.ui.dialog.MagicShowPickerDialogFragment
import com.facecam.core.result.util.BlurHelper
import com.facecam.core.result.util.ModelListFactory
import com.mc.cpyr.lib_camera.FaceType
import com.secure.text.codec.core.StringDecoder
import com.tencent.mmkv.MMKV
import com.toolkit.page.core.monitor.PageMonitor

import net.magicapp.camera.R

import app.coroutines.core.DispatcherProvider

import oO00OO00.o0O00o.ooOo0Oo_2
import shared.ad.render.DefaultAdRenderer

@Route(path = "/magic/camera/result")
class MagicCameraResultFragment() : BindingFragment<FragmentMagicCameraResultBinding>() {

    /**
     * Created on first use and shared by showMessage, showFragment and showPickerDialog, so every
     * dialog goes through one helper bound to this fragment.
     */
    val dialogHelper: MagicCameraTipsDialogHelper by lazy {
        MagicCameraTipsDialogHelper(this)
    }
    /**
     * Renaming the generated getter avoids a JVM signature clash with the getViewModel() override,
     * which has the same name and return type.
     */
    @get:JvmName("viewModelLazy") // getViewModel() below is the base's hook
    val viewModel: MagicCameraViewModel by lazy {
        // Scoped to this fragment's own viewModelStore; NewInstanceFactory can only build the view
        // model through a no-argument constructor.
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())[MagicCameraViewModel::class.java]
    }

    /**
     * Passes false for attachToParent because the fragment framework attaches the returned root
     * view itself.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentMagicCameraResultBinding {
        return FragmentMagicCameraResultBinding.inflate(inflater, group, false)
    }

    override fun initData() {

    }

    /**
     * All wiring happens here. The FaceConfig observer uses modelAdapter, which is only assigned
     * further down, so it must not receive a value before that assignment runs.
     */
    override fun initView() {
        EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 253))
        FaceConfig.export(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 37))
        PageMonitor.getInstance().register(this)

        if (UserManager.isVip()) {
            binding.content.btnGenerate.text = StringDecoder.decode(byteArrayOf(), 227)
        }else{
            binding.content.btnGenerate.text = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 121)
        }
        // Pulses the generate button between scale 1.0 and 1.3 over 800 ms, tied to this fragment
        // as lifecycle owner.
        binding.content.btnGenerate.startScaleAnimation(this, 1.0f, 1.3f, 800L)
        // Null or unsuccessful resources are ignored, and so is a success without a bitmap.
        // Otherwise the new face data replaces the old, the list is rebuilt and a generation
        // starts at once.
        FaceConfig.listeners.observe(this, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                val resource = value as Resource<*>?
                if (resource == null || !resource.isSuccess()) return
                val data = resource.data as FaceData?
                if (data?.bitmap != null) {
                    this@MagicCameraResultFragment.faceData = data
                    showBlurImage(this@MagicCameraResultFragment, data.bitmap)
                    // The list is replaced wholesale, so the click handlers and the result
                    // observer index into this new list from here on; setList hands it to the
                    // adapter.
                    itemList = ModelListFactory.create(this@MagicCameraResultFragment.faceData)
                    modelAdapter.setList(itemList)
                    binding.content.tvType.text = (resource.data as FaceData?)?.type?.value
                    // The ad dialog appears only while the MMKV boolean under this key is false,
                    // and a missing key counts as false; nothing in this class writes that key.
                    if(!mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 39), false)){
                        showAdDialog(this@MagicCameraResultFragment, StringDecoder.decode(byteArrayOf(), 197)) { }
                    }
                    // Uses whichever item ModelListFactory marked as selected. If none is marked,
                    // modelId is -1 and requestedIndex stays -1.
                    generateResult(this@MagicCameraResultFragment)
                }
            }
        })

        binding.content.btnBack.setOnClickListener {
            showPickerDialog(this@MagicCameraResultFragment)
        }
        // faceData is normally still null here, so the first list comes from the factory's null
        // case until the observer supplies real data.
        itemList = ModelListFactory.create(faceData)
        modelAdapter = MagicModelAdapter(itemList)
        binding.content.rvModels.let {
            it.adapter = modelAdapter
            it.layoutManager = LinearLayoutManager(
                this@MagicCameraResultFragment.requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }
        // Selecting an item never starts a generation. It only shows a cached result or the
        // blurred source; a new request needs the generate button.
        modelAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                trackItemClick(this@MagicCameraResultFragment, FaceConfig.type, position)
                selectedPosition = position
                binding.content.loadingGroup.isVisible = true
                // Keeps single selection: indexOfFirst returns -1 when nothing is selected yet,
                // and in that case there is nothing to clear.
                val selectIndex = itemList.indexOfFirst { it.isSelected }
                if (selectIndex != -1) itemList[selectIndex].isSelected = false
                itemList[position].isSelected = true
                val original = itemList[selectedPosition].result?.success
                val resultBitmap = itemList[selectedPosition].result?.bitmap
                // There are three cases. A success with a bitmap shows it and hides the loading
                // group. A success without a bitmap shows the blurred source. No result or a
                // failed one hides the result group and shows the blurred source. In both blur
                // cases the loading group stays visible.
                if (original == true) {
                    if (resultBitmap != null) {
                        binding.content.resultGroup.isVisible = true
                        binding.content.ivResult.setImageBitmap(resultBitmap)
                        binding.content.loadingGroup.isGone = true
                    } else {
                        showBlurImage(this@MagicCameraResultFragment, faceData?.bitmap)
                    }
                } else {
                    binding.content.resultGroup.isGone = true
                    showBlurImage(this@MagicCameraResultFragment, faceData?.bitmap)
                }
                // Items already saved get a disabled Save button with different text, so the same
                // result is not saved twice.
                if (itemList[selectedPosition].isSaved) {
                    binding.content.btnSave.isEnabled = false
                    binding.content.btnSave.text = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 119)
                } else {
                    binding.content.btnSave.isEnabled = true
                    binding.content.btnSave.text = StringDecoder.decode(byteArrayOf(), 99)
                }
                // Redraws every row so that both the old and the new selection state repaint.
                adapter.notifyDataSetChanged()
            }
        })

        // Opens the loading dialog only when an item is selected. A missing file path becomes an
        // empty string.
        binding.content.btnSave.setOnClickListener {
            val saveSelectIndex = itemList.indexOfFirst { it.isSelected }
            if (saveSelectIndex != -1) {
                showFragment(this@MagicCameraResultFragment, faceData?.filePath ?: "", UserManager.isVip())
            }
        }

        // Logs the tap in every case, but the toast appears only when an item is selected.
        binding.content.btnHint.setOnClickListener {
            EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 19))
            FaceConfig.export(StringDecoder.decode(byteArrayOf(), 175))
            val selectIndex = itemList.indexOfFirst { it.isSelected }
            if (selectIndex != -1) {
                val data = itemList[selectIndex].result?.bitmap
                ToastHelper.show(getString(R.string.magic_result_hint))
            }
        }
        // The request starts before the ad dialog opens, so generation runs while the ad is shown.
        binding.content.btnGenerate.setOnClickListener {
            EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 46))
            FaceConfig.export(StringDecoder.decode(byteArrayOf(), 143))
            generateResult(this@MagicCameraResultFragment)
            showAdDialog(this@MagicCameraResultFragment, ooOo0Oo_2.ooOooO0O(byteArrayOf(), 196)) { }
        }
        // An empty or null value keeps the loading group visible. Base64.decode throws on
        // malformed input, and decodeByteArray returns null when the bytes are not an image.
        viewModel.result.observe(this, object : Observer<String?> {
            override fun onChanged(value: String?) {
                if (!value.isNullOrEmpty()) {
                    val decodedString: ByteArray = Base64.decode(value, Base64.DEFAULT)
                    val decodedByte: Bitmap? = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    // Uses the index saved when the request began, not the current selection. If
                    // item 2 was selected at request time and the user has since tapped item 3,
                    // the bitmap is still stored on item 2, although ivResult shows it now.
                    val index = requestedIndex
                    if (index != -1) {
                        itemList[index].setResult(MagicModelItem.Result(true, decodedByte))
                    }
                    binding.content.ivResult.setImageBitmap(decodedByte)
                    binding.content.resultGroup.setVisibility(View.VISIBLE)
                    binding.content.loadingGroup.setVisibility(View.GONE)
                } else {
                    binding.content.loadingGroup.setVisibility(View.VISIBLE)
                }
            }
        })
        // Loads an ad into adContainer with the default renderer, tied to this fragment; the
        // completion callback does nothing.
        AdHelper.loadAd(
            StringDecoder.decode(byteArrayOf(), 112),
            binding.content.adContainer,
            this,
            DefaultAdRenderer()
        ) { }
        // Back presses open the picker dialog instead of leaving; the callback is enabled from the
        // start and is removed with this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showPickerDialog(this@MagicCameraResultFragment)
            }
        })
    }

    /**
     * Hides the loading group first, so the error dialog is not drawn over a spinner. A callback
     * code of -3 finishes the hosting activity, and any other code leaves it open.
     */
    override fun showMessage(message: String) {
        binding.content.loadingGroup.isGone = true
        dialogHelper.show(
            MagicErrorDialog.newInstance(
                this@MagicCameraResultFragment.getString(R.string.magic_result_error_title),
                this@MagicCameraResultFragment.getString(R.string.magic_result_error_message)
            ),
            parentFragmentManager,
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 216)
        ) { code ->
            if (code == -3) {
                this@MagicCameraResultFragment.requireActivity().finish()
            }
        }
    }

    /**
     * Returns the same lazy instance, so the base class and this fragment share one view model.
     */
    override fun getViewModel(): MagicCameraViewModel {
        return viewModel
    }

    /**
     * Maps the face type ordinal and the tapped position to an analytics event. Pairs not listed
     * log nothing; for example, ordinal 2 logs only position 1, and ordinal 1 logs nothing for
     * position 4.
     */
    fun trackItemClick(fragment: MagicCameraResultFragment, faceType: FaceType, click: Int) {
        when (faceType.ordinal) {
            0 -> when (click) {
                0 -> EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 88))
                1 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 67))
                2 -> EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 85))
                3 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 105))
                4 -> EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 183))
            }
            1 -> when (click) {
                0 -> EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 75))
                1 -> EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 167))
                2 -> EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 132))
                3 -> EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 8))
            }

            2 -> {
                when (click) {
                    1 -> EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 19))
                }
            }

            3 -> {
                when (click) {
                    1 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 142))
                    2 -> EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 89))
                }
            }
        }
    }

    companion object {

        /**
         * The file path and the VIP flag go in as fragment arguments, so the loading dialog reads
         * them from its Bundle.
         */
        fun showFragment(fragment: MagicCameraResultFragment, url: String, isVip: Boolean) {
            val helper = fragment.dialogHelper
            val args = Bundle().apply {
                putString(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 110), url)
                putBoolean(StringDecoder.decode(byteArrayOf(), 63), isVip)
            }
            val showFragment = MagicResultLoadingDialogFragment().apply {
                arguments = args
            }
            helper.show(
                showFragment,
                fragment.parentFragmentManager,
                ooOo0Oo_2.ooOooO0O(byteArrayOf(), 15)
            ) { }
        }

        /**
         * With no face data, the type falls back to BACK_CHILDHOOD and the path to an empty
         * string. Ordinals 0 and 1 call generate. Ordinal 2 runs requestFaceSwap on the IO
         * dispatcher and ignores modelId. Ordinal 3 runs requestModelResult on IO. Any other
         * ordinal sends nothing, yet the loading group is still shown.
         */
        fun generateResult(fragment: MagicCameraResultFragment) {
            val faceType = fragment.faceData?.type ?: FaceType.BACK_CHILDHOOD
            val url = fragment.faceData?.filePath ?: ""
            val index =  fragment.itemList.indexOfFirst { it.isSelected }
            val modelId = if(index != -1) fragment.itemList[index].modelId else -1L
            // Recorded before the request is sent, so the result observer can attach the returned
            // bitmap to the item selected at this moment.
            fragment.requestedIndex = index
            val viewModel = fragment.viewModel
            when (faceType.ordinal) {
                0 -> {
                    viewModel.generate(modelId, url)
                }

                1 -> {
                    viewModel.generate(modelId, url)
                }

                2 -> {
                    viewModel.launch(DispatcherProvider.io) { viewModel.requestFaceSwap(url) }
                }

                3 -> {
                    viewModel.launch(DispatcherProvider.io) { viewModel.requestModelResult(modelId, url) }
                }
            }
            fragment.binding.content.loadingGroup.isVisible = true
        }

        /**
         * Passes the face type's value as an argument; it is null when no face data has arrived
         * yet.
         */
        fun showPickerDialog(fragment: MagicCameraResultFragment) {
            val helper = fragment.dialogHelper
            val type = fragment.faceData?.type?.value
            val args = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), 20), type)
            }
            val showFragment = MagicShowPickerDialogFragment().apply {
                arguments = args
            }
            helper.show(
                showFragment,
                fragment.parentFragmentManager,
                ooOo0Oo_2.ooOooO0O(byteArrayOf(), 23)
            ) { }
        }

        /**
         * Unlike the other dialogs, this one uses childFragmentManager; onClose is wrapped in
         * AdShowCallback.
         */
        fun showAdDialog(fragment: MagicCameraResultFragment, position: String, onClose: () -> Unit) {
            DialogLauncher.launch(position, fragment.childFragmentManager, callback = AdShowCallback(onClose))
        }

        /**
         * A null bitmap does nothing. Otherwise the pixels are copied into an IntArray and blurred
         * in place by two passes on BlurHelper.EXECUTOR. invokeAll blocks the calling thread until
         * every task of a pass ends, so the second pass only reads output the first pass has
         * finished. For a 1080×1440 source the array holds 1,555,200 ints, about 6.2 MB.
         */
        fun showBlurImage(fragment: MagicCameraResultFragment, bitmap: Bitmap?) {
            if (bitmap != null) {
                fragment.binding.content.loadingGroup.isVisible = true
                val blurHelper = BlurHelper(bitmap)
                val imageView = fragment.binding.content.ivResult
                val requestManager = Glide.with(imageView)
                val source = blurHelper.source
                // The radius becomes 40 when converted to Int for the tasks.
                val radius = 40f
                val width = source.width
                val height = source.height
                val pixels = IntArray(width * height)
                source.getPixels(pixels, 0, width, 0, 0, width, height)
                // Blur the pixels in two passes, each split over the worker threads
                val threadCount = BlurHelper.THREAD_COUNT
                val firstPassTasks = ArrayList<BlurHelper.Processor.Task>(threadCount)
                val secondPassTasks = ArrayList<BlurHelper.Processor.Task>(threadCount)
                for (i in 0 until threadCount) {
                    // Each task gets the same shared pixels array plus its index i and
                    // threadCount; the last argument selects pass 1 or pass 2.
                    firstPassTasks.add(BlurHelper.Processor.Task(pixels, width, height, radius.toInt(), threadCount, i, 1))
                    secondPassTasks.add(BlurHelper.Processor.Task(pixels, width, height, radius.toInt(), threadCount, i, 2))
                }
                val blurred: Bitmap? = try {
                    BlurHelper.EXECUTOR.invokeAll(firstPassTasks)
                    BlurHelper.EXECUTOR.invokeAll(secondPassTasks)
                    Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                } catch (e: InterruptedException) {
                    null
                }
                // The blurred bitmap is also stored on the helper before it is shown.
                blurHelper.result = blurred
                requestManager.load(blurred).into(fragment.binding.content.ivResult)
            }
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Assigned in initView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var modelAdapter: MagicModelAdapter
    /**
     * Set only by the FaceConfig observer, and only when the delivered data has a bitmap.
     */
    var faceData: FaceData? = null
    val mmkv: MMKV = MMKV.defaultMMKV()
    /**
     * Replaced rather than mutated when new face data arrives; items are flagged in place for
     * selection, results and saving.
     */
    var itemList: MutableList<MagicModelItem> = mutableListOf()
    /**
     * Starts at 1, is overwritten on every item click and is read only inside that click handler.
     */
    var selectedPosition = 1
    /**
     * Stays -1 until generateResult runs, and -1 makes the result observer skip storing the bitmap
     * on any item.
     */
    var requestedIndex = -1
}
