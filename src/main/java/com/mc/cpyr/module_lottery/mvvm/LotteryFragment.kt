package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.ad.AdLoader
import app.ui.base2.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import app.ui.base2.UiEvent
import com.mc.cpyr.lib_common.config.SessionState
import com.mc.cpyr.lib_common.dialog.BonusDialog
import com.mc.cpyr.lib_common.dialog.DialogHelper
import com.mc.cpyr.lib_common.dialog.ExtraRewardDialog
import com.mc.cpyr.lib_common.dialog.PrizeDialog
import com.mc.cpyr.lib_common.dialog.RewardDialog
import com.mc.cpyr.lib_common.shared.state.PointerState
import com.mc.cpyr.lib_common.storage.kv.KvStore
import com.mc.cpyr.lib_common.utils.EntryAnimator
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ModelTracker
import com.mc.cpyr.lib_common.utils.SoundPlayer
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.BaseAnimHelper
import com.mc.cpyr.lib_common.utils.anim.FirstKindAnimHelper
import com.mc.cpyr.lib_common.utils.anim.FourthKindAnimHelper
import com.mc.cpyr.lib_common.utils.anim.SecondKindAnimHelper
import com.mc.cpyr.lib_common.utils.anim.ThirdKindAnimHelper
import com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding
import com.mc.cpyr.module_lottery.mvvm.adapter.task.TaskAdapter
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryErrorConsumer
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryInfoConsumer
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import com.platform.core.app.di.holder.baseAppComponent
import com.platform.core.app.network.api.client.ApiClient
import com.platform.core.app.support.log.Logs
import com.toolkit.common.util.EventLog
import app.cache.mapping.WeightedPicker
import com.uikit.base.android.widget.toast.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import net.gandroidkuj.ujbctseasy.R

@Route(path = "/lottery/dial")
class LotteryFragment : BaseFragment<FragmentLotteryBinding>() {

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun playSpinEffect(view: LotteryFragment) {
            val temp0: Float = view.pointerAngle
            view.pointerAngle = PointerState.getInstance().currentAngle()
            view.pointerAnimator?.apply {
                val ivPointer = view.binding.ivPointer
                animate(ivPointer, 1000, temp0, view.pointerAngle)
            }
            val context = view.requireContext()
            if (SoundPlayer.player == null) {
                SoundPlayer.player =
                    MediaPlayer.create(context.applicationContext, R.raw.f_c)
            }
            SoundPlayer.player?.start()
        }

        @JvmStatic
        fun isAutoLotteryEnabled(view: LotteryFragment): Boolean {
            return view.spinViewModel.lotteryInfo.value?.autoLottery!!
        }

        @JvmStatic
        fun getLogger(view: LotteryFragment): Logs.Logger {
            return view.logger
        }

        @JvmStatic
        fun startEntryAnimation(view: LotteryFragment) {
            if (view.binding.ivPointer.visibility != View.VISIBLE) {
                view.binding.ivPointer.visibility = View.VISIBLE
            }
            EntryAnimator.play(
                view.binding.rlContent,
                view.binding.ivPointer,
                view.binding.header.viewBinding.ivIcon,
                4,
                AnimatorLifecycleObserver(view)
            )
        }

        @JvmStatic
        fun onSpinLevelClick(view: LotteryFragment, level: Int, event: View) {

            when (level) {
                60 -> {
                    view.logger.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 207))
                    view.animateRotation(event, view.dialAngle, 1710.0f)
                    view.dialAngle = 270.0f
                }
                15 -> {
                    view.logger.log(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 140))
                    view.animateRotation(event, view.dialAngle, 1755.0f)
                    view.dialAngle = 315.0f
                }
                25 -> {
                    view.logger.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 165))
                    view.animateRotation(event, view.dialAngle, 1620.0f)
                    view.dialAngle = 180.0f
                }
            }
        }

        @JvmStatic
        fun dispatchSpinRequest(
            view: LotteryFragment,
            level: Int?,
            value: Float,
            count: Int = 5
        ) {
            view.apply {
                when (level) {
                    60 -> {
                        animHelper.show(
                            RewardDialog.newInstance(value),
                            parentFragmentManager,
                            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 137),
                            RewardDialogCallback(view)
                        )
                    }
                    15 -> {
                        showPrizeDialog(count, value)
                    }
                    25 -> {
                        animHelper.show(
                            BonusDialog.newInstance(value),
                            parentFragmentManager,
                            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 41),
                            BonusDialogCallback(view)
                        )
                    }
                }
            }
        }
    }

    fun showPrizeDialog(count: Int, value: Float) {
        animHelper.show(
            PrizeDialog.newInstance(count),
            parentFragmentManager,
            oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 13),
            object : (Any?) -> Unit {
                override fun invoke(result: Any?) {
                    if ((result as Number).toInt() == -1) {
                        animHelper.show(
                            ExtraRewardDialog.newInstance(value),
                            parentFragmentManager,
                            oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 156),
                            ExtraRewardCallback(this@LotteryFragment)
                        )
                    } else {
                        if (isAutoLotteryEnabled(this@LotteryFragment)) {
                            binding.panel.btnStart.performClick()
                        }
                        playSpinEffect(this@LotteryFragment)
                    }
                }
            }
        )
    }

    val animHelper: DialogHelper by lazy { DialogHelper(this) }
    val spinViewModel: LotteryViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryViewModel::class.java)
    }
    var rotateAnimator: BaseAnimHelper? = null
    var pointerAnimator: BaseAnimHelper? = null
    var pointerAngle: Float = 0f
    var dialAngle = 0f
    var counter: Int = 0
    var taskList: List<LotteryInfo.Task> = arrayListOf()
    var lastSpinResult: WeightedPicker.AdQueueNode<IntRange>? = null
    var taskAdapter: TaskAdapter? = null

    private val logger: Logs.Logger
        get() = Logs.getLogger(LotteryFragment::class.java.simpleName)

    override fun onDestroyView() {
        super.onDestroyView()
        rotateAnimator = null
        pointerAnimator = null
        SoundPlayer.player?.release()
        SoundPlayer.player = null
    }

    override fun onResume() {
        super.onResume()
        ModelTracker.setCurrent(Model.LOTTERY)
    }

    override fun getViewModel(): BaseViewModel = spinViewModel

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentLotteryBinding =
        FragmentLotteryBinding.inflate(inflater, group, false)

    override fun bindViewModel() {
        EventLog.record(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 180))
        binding.setViewModel(spinViewModel)
    }

    override fun onViewDestroyed() {
    }

    override fun onFirstResume() {
        with(spinViewModel) {
            logger.log(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 255))
            addDisposable(
                ApiClient.getInstance()
                    .fetchLotteryInfo(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 52))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LotteryInfoConsumer(this), LotteryErrorConsumer(this))
            )
        }
        AdLoader.loadInto(
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 18),
            binding.panel.flContainer,
            this,
            listener = AdLoadListener
        )

        val type = AnimType.ROTATION
        val rotationCallback = object : (MutableLiveData<Float>) -> Unit {
            override fun invoke(data: MutableLiveData<Float>) {
                data.observe(this@LotteryFragment, RotationAnimObserver(this@LotteryFragment))
            }
        }
        // the helper class is picked by the ordinal of the animation type
        rotateAnimator = when (type.ordinal) {
            0 -> FirstKindAnimHelper(this, rotationCallback)
            1 -> SecondKindAnimHelper(this, rotationCallback)
            2 -> ThirdKindAnimHelper(this, rotationCallback)
            3 -> FourthKindAnimHelper(this, rotationCallback)
            else -> throw NoWhenBranchMatchedException()
        }

        val valueType = AnimType.VALUE
        val valueCallback = object : (MutableLiveData<Float>) -> Unit {
            override fun invoke(data: MutableLiveData<Float>) {
                data.observe(this@LotteryFragment, ValueAnimObserver(this@LotteryFragment))
            }
        }
        pointerAnimator = when (valueType.ordinal) {
            0 -> FirstKindAnimHelper(this, valueCallback)
            1 -> SecondKindAnimHelper(this, valueCallback)
            2 -> ThirdKindAnimHelper(this, valueCallback)
            3 -> FourthKindAnimHelper(this, valueCallback)
            else -> throw NoWhenBranchMatchedException()
        }

        binding.header.setOnClickListener(IntentClickListener)
        spinViewModel.lotteryInfo.observe(this, Observer {
            binding.panel.residueDegreeView.apply {
                setAutoNum(it.autoNum)
                setAutoLottery(it.autoLottery)
            }
            taskList = it.tasks
            taskAdapter = TaskAdapter(taskList)
            binding.panel.rvTask.apply {
                layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
                adapter = taskAdapter
                taskAdapter?.apply {
                    oooo0O0o = TaskItemClickListener(this@LotteryFragment)
                }
            }
        })
        spinViewModel.remainingCount.observe(this, Observer {
            binding.panel.residueDegreeView.setAutoNum(it)
        })
        spinViewModel.taskList.observe(this, Observer {
            taskList = it
            taskAdapter?.notifyDataSetChanged()
        })
        spinViewModel.spinResult.observe(this, Observer {
            logger.log(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 217) + it.weight)
            lastSpinResult = it
            val weight = it.weight
            onSpinLevelClick(this, weight, binding.panel.ivDial)
        })
        binding.panel.residueDegreeView.setSwitchListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            spinViewModel.lotteryInfo.value?.apply {
                autoLottery = isChecked
            }
            spinViewModel.updateAutoLottery()
        })
        binding.panel.btnStart.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!SessionState.active) {
                    val context = requireContext()
                    val string = getString(R.string.lg0)
                    ToastUtil.show(context, string)
                } else {
                    val guideView = binding.panel.guideView
                    if (guideView.visibility == View.VISIBLE) {
                        guideView.visibility = View.GONE
                    }
                    val vm = spinViewModel
                    val count = vm.remainingCount.value ?: 30
                    val next = count - 1
                    if (next < 0) {
                        KvStore.getInstance().mmkv
                            .encode(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 193), next)
                        vm.uiEvent.value = UiEvent(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 22))
                    } else {
                        EventLog.record(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 67))
                        vm.remainingCount.value = next
                        // the picked item's weight is the reward level handled in onSpinLevelClick
                        val picker = WeightedPicker<IntRange>()
                        picker.add(WeightedPicker.AdQueueNode(IntRange(20, 50)), 60)
                        picker.add(WeightedPicker.AdQueueNode(IntRange(60, 70)), 15)
                        picker.add(WeightedPicker.AdQueueNode(IntRange(150, 200)), 25)
                        vm.spinResult.value = picker.pickItem()
                        val info = vm.lotteryInfo.value
                        if (info != null) {
                            info.autoNum = next
                            val used = info.totalCount - next
                            val builder = StringBuilder()
                            oOO0O0.o0oOoo0.o0oOooOO.ooO0o0Oo.ooO0o0Oo.o0OOOoo0(byteArrayOf(), 114, builder, used)
                            vm.logger.log(
                                builder.append(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 31))
                                    .toString()
                            )
                            // task progress depends on how many spins were used
                            if (used < 6) {
                                val task = info.tasks[0]
                                if (++task.progress == 5) {
                                    task.completed = true
                                }
                                vm.taskList.value = info.tasks
                            } else if (used < 16) {
                                val task = info.tasks[1]
                                if (++task.progress == 10) {
                                    task.completed = true
                                }
                                vm.taskList.value = info.tasks
                            } else if (used < 31) {
                                val task = info.tasks[2]
                                if (info.tasks[2].progress < 30) {
                                    info.tasks[2].progress++
                                }
                                if (task.progress == 15) {
                                    task.completed = true
                                }
                                vm.taskList.value = info.tasks
                            }
                        }
                        vm.saveLotteryInfo(vm.lotteryInfo.value)
                    }
                }
            })
        PointerState.getInstance().angleData().observe(this, Observer {
            playSpinEffect(this)
        })
    }

    fun animateRotation(view: View, vararg values: Float) {
        rotateAnimator?.animate(view, 2000, *values)
    }

    private object IntentClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            LocalBroadcastManager.getInstance(baseAppComponent.context())
                .sendBroadcast(Intent(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 105)))
        }
    }
}
