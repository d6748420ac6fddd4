/*
 * Shows a horizontal carousel of models received through fragment arguments and keeps the title
 * and action controls in step with the selected page. initView reads the id, starting position and
 * item list from the arguments, fills ModelPagerAdapter, then sets up the ViewPager2 so
 * neighbouring pages peek in at the sides. Once the pager has been laid out, it jumps to the
 * stored position and listens for page changes, which update currentPosition and show or hide
 * controls depending on whether the item is a FaceRecord or a FaceTypeItem. The action button
 * requests permissions and, if they are granted, opens a routed fragment over the activity
 * content, passing the current record's id, position and paths.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import com.app.core.background.databinding.ModelShowBinding
import com.app.core.background.ui.viewmodel.FaceViewModel
import app.ui.base2.BaseViewModel
import app.ui.base2.BindingFragment
import anim.zoom.dpToPx
import com.app.core.faceswap.adapter.FaceTypeItem
import com.app.core.faceswap.adapter.ModelItemDelegate
import app.camera.face.result.FaceRecord
import app.camera.media.LogHelper
import app.camera.media.PermissionRequester
import com.base.framework.core.app.adapter.ModelPagerAdapter
import core.base.app.common.runtime.application.baseAppComponent
import com.guard.strings.runtime.codec.StringCipher
import app.cache.mapping.EventDispatcher

import oO00OO00.o0O00o.ooOo0Oo_2

// 模型展示页
@Route(path = "/change/background/model/show")
class ModelShowFragment: BindingFragment<ModelShowBinding>() {
    /**
     * Created on first access and scoped to this fragment. NewInstanceFactory builds it with its
     * no-argument constructor.
     */
    private val viewModel: FaceViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FaceViewModel::class.java)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


    val pagerAdapter = ModelPagerAdapter()
    /**
     * Replaced by the argument list in initView. Indexes into this list must match the pager's
     * page positions, because the adapter is given the same list.
     */
    var modelList: List<Any> = ArrayList()
    /**
     * Starts as the argument position. After that, onPageSelected keeps it equal to the visible
     * page, and the action button reads it to choose the record to open.
     */
    var currentPosition = 0
    var modelId = 0
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ModelShowBinding {
        return ModelShowBinding.inflate(inflater, container, false)
    }
    override fun initView() {
        requireBinding().backButton.setOnClickListener {
            EventDispatcher.log(StringCipher.decrypt(byteArrayOf(), 34))
            requireActivity().finish()
        }
        // 解析数据
        arguments?.let { bundle ->
            modelId = bundle.getInt(StringCipher.decrypt(byteArrayOf(), 19))
            currentPosition = bundle.getInt(StringCipher.decrypt(byteArrayOf(), 179))
            val receivedList = bundle.getParcelableArrayList<Parcelable>(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 23))
            // The argument list must be present, because !! throws if the bundle has no list under
            // this key.
            modelList = receivedList!!
        }
        LogHelper.getLogger().log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 217) + modelList.size)
        LogHelper.getLogger().log(StringCipher.decrypt(byteArrayOf(), 162) + currentPosition)
        LogHelper.getLogger().log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 179) + modelId)
        val titleText = requireBinding().titleText
        // This cast assumes the item at the starting position is a FaceRecord. A FaceTypeItem at
        // that index would throw here.
        titleText.text = (modelList[currentPosition] as FaceRecord).cameraId
        // Only FaceRecord has a delegate registered here, so FaceTypeItem entries depend on
        // whatever else the adapter already handles.
        pagerAdapter.addListener(FaceRecord::class, ModelItemDelegate())
        pagerAdapter.setItems(modelList)
        val pager = requireBinding().pager
        pager.adapter = pagerAdapter
        pager.offscreenPageLimit = 1 // 标准预加载相邻1页
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child. The
        // padding has to be set on that view, not on the pager.
        val recyclerView = pager.getChildAt(0) as RecyclerView
        // 显示当前项 + 左右各 40dp 的完整侧边项
        recyclerView.setPadding(
            40.dpToPx(),   //  左边距
            0,
            40.dpToPx(),   //  右边距
            0
        )
        // The padding shrinks every page by 80dp. On a 360dp-wide pager, each page is 280dp wide,
        // and the 40dp strips on each side show the neighbours because drawing is not clipped.
        recyclerView.clipToPadding = false  // 内容可溢出容器边界
        val composite = CompositePageTransformer()
        // 页面间距
        composite.addTransformer(MarginPageTransformer(14.dpToPx()))
        requireBinding().pager.setPageTransformer(composite)
        // Posting defers this work until the pager has been attached and laid out. That lets
        // setCurrentItem and requestTransform act on measured pages.
        requireBinding().pager.post {
            // Passing false jumps straight to the page without a smooth scroll.
            requireBinding().pager.setCurrentItem(currentPosition, false) // 跳转到默认位置
            requireBinding().pager.requestTransform()
            // The callback is registered after the initial jump, so onPageSelected reports later
            // page changes.
            requireBinding().pager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    LogHelper.getLogger().log(StringCipher.decrypt(byteArrayOf(), 193) + position)
                    currentPosition = position
                    // Only FaceRecord pages show the name, image and action button. FaceTypeItem
                    // pages hide them with INVISIBLE, so the layout keeps their space.
                    if (modelList[position] is FaceRecord) {
                        requireBinding().titleText.text = (modelList[position] as FaceRecord).cameraId
                        requireBinding().nameText.visibility = View.VISIBLE
                        requireBinding().actionButton.visibility = View.VISIBLE
                        requireBinding().imageView.visibility = View.VISIBLE
                    } else if (modelList[position] is FaceTypeItem) {
                        LogHelper.getLogger().log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 193) + position)
                        requireBinding().nameText.visibility = View.INVISIBLE
                        requireBinding().actionButton.visibility = View.INVISIBLE
                        requireBinding().imageView.visibility = View.INVISIBLE
                    }
                }
            })
        }
        requireBinding().actionButton.setOnClickListener {
            EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 74))
            val permission: Array<String> = arrayOf()
            // The callback receives one result, isGranted. The granted branch opens the next
            // screen, and the denied branch shows a toast and starts an intent built from an
            // action string.
            PermissionRequester.requestPermissions(this, permission,
                resultCallback = { isGranted: Boolean ->
                    if (isGranted) {
                        val currentFragment = this@ModelShowFragment
                        // 使用 ARouter 构建 Fragment
                        val any = ARouter.getInstance()
                            .build(StringCipher.decrypt(byteArrayOf(), 203))
                            .withInt(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 38), currentFragment.modelId)
                            .withInt(StringCipher.decrypt(byteArrayOf(), 56), currentFragment.currentPosition)
                            .withString(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 78), (currentFragment.modelList[currentFragment.currentPosition] as FaceRecord).modelPath)
                            .withString(StringCipher.decrypt(byteArrayOf(), 102), (currentFragment.modelList[currentFragment.currentPosition] as FaceRecord).imagePath)
                            .navigation()
                        // navigation() returns the routed object, and it is added only if it is a
                        // Fragment.
                        if (any is Fragment) {
                            val fragmentManager = currentFragment.requireActivity().supportFragmentManager
                            val fragmentTransaction = fragmentManager.beginTransaction()
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            // Adding the transaction to the back stack means pressing back removes
                            // the added fragment and returns to this carousel.
                            fragmentTransaction.addToBackStack(null)
                            // The fragment goes into the activity's root content view, on top of
                            // the current UI, with its class simple name as the tag.
                            fragmentTransaction.add(android.R.id.content, any as Fragment, any::class.java.simpleName)
                            fragmentTransaction.commit()
                        }
                    } else {
                        // The toast uses the application context from baseAppComponent, not the
                        // fragment's context.
                        Toast.makeText(baseAppComponent.context(), ooOo0Oo_2.ooOooO0O(byteArrayOf(), 195), Toast.LENGTH_SHORT).show()
                        startActivity(Intent(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 153)))
                    }
                })
        }
    }
    override fun onViewDestroyed() {

    }
}
