/*
 * Drives a spinning-dial reward screen whose state lives in an activity-scoped view model. On
 * first resume it requests the remote config, loads an ad into the panel, builds the rotation and
 * pointer animators, and observes the view model's config, progress, tiers and state. A
 * start-button tap spends one spin, writes a weighted pick into state, and bumps one task slot's
 * counters. The state observer then turns the picked weight into a dial rotation, and the
 * companion's static helpers take the fragment as an argument so callback classes can reach its
 * animators, dialogs and logger. The shared sound player is released in onDestroyView and
 * recreated lazily by the next playSpinEffect.
 */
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
import app.ad.interstitial.AdHelper
import app.ui.base2.BindingFragment
import app.ui.base2.BaseViewModel
import app.ui.base2.MessageEvent
import app.network.sync.NetworkUpdateScheduler
import app.gold.dialog.GoldRewardDialog as BonusDialog
import app.gold.dialog.RewardDialogManager as DialogHelper
import app.gold.dialog.RewardDialogFragment2 as ExtraRewardDialog
import app.gold.dialog.CountdownDialogFragment as PrizeDialog
import app.gold.dialog.RewardDialogFragment as RewardDialog
import app.decimal.config.Gauge as PointerState
import app.storage.MmkvStore as KvStore
import app.ui.flyanim.FlyAnimationHelper as EntryAnimator
import com.mc.cpyr.lib_common.utils.Model
import app.ui.flyanim.SourceManager as ModelTracker
import app.ui.flyanim.FlyPlayerHolder as SoundPlayer
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.animation.transition.AnimationEvent
import app.animation.transition.LifecycleAnimator as BaseAnimHelper
import app.animation.transition.ValueAnimation as FirstKindAnimHelper
import app.animation.transition.ObjectAnimationWithListener as FourthKindAnimHelper
import app.animation.transition.ObjectAnimation as SecondKindAnimHelper
import app.animation.transition.LoopingAnimator as ThirdKindAnimHelper
import com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding
import app.schedule.ui.ScheduleAdapter as TaskAdapter
import app.schedule.model.SlotSchedule as LotteryInfo
import app.ladder.viewmodel.LoadErrorHandler as LotteryErrorConsumer
import app.ladder.viewmodel.ConfigJsonConsumer as LotteryInfoConsumer
import app.ladder.viewmodel.LadderViewModel as LotteryViewModel
import app.core.di.AppComponentHolder
import app.network.ApiClient
import app.sdk.base.core.util.log.LoggerFactory as Logs
import app.cache.mapping.EventDispatcher as EventLog
import app.cache.mapping.WeightedPicker
import app.ui.flyanim.ToastHelper as ToastUtil
import lottery.ui.callbacks.AdStatusLogger as AdLoadListener
import lottery.ui.callbacks.EntryAnimationCallback as RewardDialogCallback
import lottery.ui.callbacks.LotteryAnimationListener as AnimatorLifecycleObserver
import lottery.ui.callbacks.LotteryEntryCallback as BonusDialogCallback
import lottery.ui.callbacks.LotteryItemClickListener as TaskItemClickListener
import lottery.ui.callbacks.LotteryResultObserver as RotationAnimObserver
import lottery.ui.callbacks.UserGoldObserver as ValueAnimObserver
import lottery.ui.callbacks.WrapperEntryAnimationCallback as ExtraRewardCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import net.gandroidkuj.ujbctseasy.R

/**
 * Registered under this router path, so the screen can be looked up and created by path instead of
 * by a direct class reference.
 */
@Route(path = "/lottery/dial")
class LotteryFragment : BindingFragment<FragmentLotteryBinding>() {

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun playSpinEffect(view: LotteryFragment) {
            // Keeps the previous angle so the pointer is animated over 1000 ms from where it last
            // stopped to the value now held by PointerState.
            val temp0: Float = view.pointerAngle
            view.pointerAngle = PointerState.instance.value
            view.pointerAnimator?.apply {
                val ivPointer = view.binding.ivPointer
                animate(ivPointer, 1000, temp0, view.pointerAngle)
            }
            val context = view.requireContext()
            // The player is shared through SoundPlayer and created from the application context,
            // not this fragment's. After onDestroyView releases it and resets it to null, the next
            // call creates a fresh one.
            if (SoundPlayer.player == null) {
                SoundPlayer.player =
                    MediaPlayer.create(context.applicationContext, R.raw.f_c)
            }
            SoundPlayer.player?.start()
        }

        @JvmStatic
        fun isAutoLotteryEnabled(view: LotteryFragment): Boolean {
            // Requires config to hold a value, because the !! throws a NullPointerException before
            // the remote config has arrived.
            return view.spinViewModel.config.value?.enabled!!
        }

        @JvmStatic
        fun getLogger(view: LotteryFragment): Logs.AdLogger {
            return view.logger
        }

        @JvmStatic
        fun startEntryAnimation(view: LotteryFragment) {
            // The pointer is made visible before it is handed to the flight animation towards the
            // header icon. AnimatorLifecycleObserver receives that animation's callbacks.
            if (view.binding.ivPointer.visibility != View.VISIBLE) {
                view.binding.ivPointer.visibility = View.VISIBLE
            }
            EntryAnimator.startFlight(
                view.binding.rlContent,
                view.binding.ivPointer,
                view.binding.header.binding.ivIcon,
                4,
                AnimatorLifecycleObserver(view)
            )
        }

        @JvmStatic
        fun onSpinLevelClick(view: LotteryFragment, level: Int, event: View) {

            // Each level matches a weight given to the picker in the start-button handler, and
            // other weights leave the dial untouched. The end angle is four full turns plus a stop
            // position, and dialAngle keeps only the stop position: 1710 = 4 × 360 + 270, so the
            // next spin starts from 270.
            when (level) {
                60 -> {
                    view.logger.debug(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 207))
                    view.animateRotation(event, view.dialAngle, 1710.0f)
                    view.dialAngle = 270.0f
                }
                15 -> {
                    view.logger.debug(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 140))
                    // 1755 = 4 × 360 + 315.
                    view.animateRotation(event, view.dialAngle, 1755.0f)
                    view.dialAngle = 315.0f
                }
                25 -> {
                    view.logger.debug(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 165))
                    // 1620 = 4 × 360 + 180.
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
            // Chooses the dialog by the same level values as onSpinLevelClick, and a null or
            // unknown level shows nothing. count only matters for level 15, where it goes to
            // showPrizeDialog.
            view.apply {
                when (level) {
                    60 -> {
                        animHelper.showRewardDialog(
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
                        animHelper.showRewardDialog(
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

    /**
     * Shows the countdown dialog built with count and waits for its Int result. A result of -1
     * chains into the extra reward dialog for value. Any other result re-triggers the start button
     * when auto lottery is on, then runs playSpinEffect.
     */
    fun showPrizeDialog(count: Int, value: Float) {
        animHelper.showRewardDialog(
            PrizeDialog.newInstance(count),
            parentFragmentManager,
            oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 13),
            object : (Int) -> Unit {
                override fun invoke(result: Int) {
                    if (result == -1) {
                        animHelper.showRewardDialog(
                            ExtraRewardDialog.newInstance(value),
                            parentFragmentManager,
                            oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 156),
                            ExtraRewardCallback(this@LotteryFragment)
                        )
                    } else {
                        if (isAutoLotteryEnabled(this@LotteryFragment)) {
                            // performClick goes through the same throttled click stream as a user
                            // tap, so an automatic spin also uses up one spin from progress.
                            binding.panel.btnStart.performClick()
                        }
                        playSpinEffect(this@LotteryFragment)
                    }
                }
            }
        )
    }

    val animHelper: DialogHelper by lazy { DialogHelper(this) }
    /**
     * Scoped to the activity, so fragments of that activity share one instance. NewInstanceFactory
     * needs a no-argument constructor, and requireActivity() throws if this is first read while
     * detached.
     */
    val spinViewModel: LotteryViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryViewModel::class.java)
    }
    /**
     * Both animators are built in onFirstResume and cleared in onDestroyView. Callers use ?., so
     * calls outside that window do nothing.
     */
    var rotateAnimator: BaseAnimHelper? = null
    var pointerAnimator: BaseAnimHelper? = null
    /**
     * Last angle the pointer was animated to, used as the start of the next pointer animation.
     */
    var pointerAngle: Float = 0f
    /**
     * Stop position within one turn after a spin (180, 270 or 315), used as the start angle of the
     * next rotation.
     */
    var dialAngle = 0f
    var counter: Int = 0
    var taskList: List<LotteryInfo.Slot> = arrayListOf()
    /**
     * Latest picked node, stored by the state observer; its weight is the reward level.
     */
    var lastSpinResult: WeightedPicker.AdQueueNode<IntRange>? = null
    var taskAdapter: TaskAdapter? = null

    /**
     * Looked up on every access rather than stored, tagged with this class's simple name.
     */
    private val logger: Logs.AdLogger
        get() = Logs.getLogger(LotteryFragment::class.java.simpleName)

    /**
     * Releasing the MediaPlayer frees its native resources. Nulling the field lets playSpinEffect
     * create a new one later.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rotateAnimator = null
        pointerAnimator = null
        SoundPlayer.player?.release()
        SoundPlayer.player = null
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the LOTTERY model is selected again whenever this screen returns
        // to the foreground.
        ModelTracker.setModel(Model.LOTTERY)
    }

    override fun getViewModel(): BaseViewModel = spinViewModel

    /**
     * attachToParent is false, so the root is returned to the base class instead of being added to
     * group here.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentLotteryBinding =
        FragmentLotteryBinding.inflate(inflater, group, false)

    override fun initViews() {
        EventLog.log(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 180))
        // Gives the data-binding layout the view model so its expressions can read it.
        binding.setViewModel(spinViewModel)
    }

    override fun onViewDestroyed() {
    }

    override fun onFirstResume() {
        with(spinViewModel) {
            // Results are delivered on the main thread to LotteryInfoConsumer and failures to
            // LotteryErrorConsumer, both built with the view model. The returned Disposable is
            // passed to emit() in the view model's scope.
            logger().debug(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 255))
            (
                ApiClient.service()
                    .fetchLotteryInfo(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 52))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LotteryInfoConsumer<Any>(this), LotteryErrorConsumer<Any>(this))
            ).emit()
        }
        // Loads an ad into the panel's flContainer with this fragment as owner, and AdLoadListener
        // receives the load callbacks.
        AdHelper.loadAd(
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 18),
            binding.panel.flContainer,
            this,
            callback = AdLoadListener
        )

        // The helper hands its LiveData of AnimationEvent to this callback, which observes it with
        // the fragment as lifecycle owner. Rotation events go to RotationAnimObserver.
        val type = AnimType.ROTATION
        val rotationCallback = object : (MutableLiveData<AnimationEvent>) -> Unit {
            override fun invoke(data: MutableLiveData<AnimationEvent>) {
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
        val valueCallback = object : (MutableLiveData<AnimationEvent>) -> Unit {
            override fun invoke(data: MutableLiveData<AnimationEvent>) {
                data.observe(this@LotteryFragment, ValueAnimObserver(this@LotteryFragment))
            }
        }
        // Same ordinal-based choice as for rotation, here with VALUE, and pointer events go to
        // ValueAnimObserver. An ordinal above 3 throws NoWhenBranchMatchedException.
        pointerAnimator = when (valueType.ordinal) {
            0 -> FirstKindAnimHelper(this, valueCallback)
            1 -> SecondKindAnimHelper(this, valueCallback)
            2 -> ThirdKindAnimHelper(this, valueCallback)
            3 -> FourthKindAnimHelper(this, valueCallback)
            else -> throw NoWhenBranchMatchedException()
        }

        // IntentClickListener is a stateless object, so one instance serves every click.
        binding.header.setOnClickListener(IntentClickListener)
        // Runs on every config emission. The switch view gets columns as its count and enabled as
        // its auto flag, and a new adapter plus a horizontal three-row grid are built over the new
        // slots. TaskItemClickListener handles child clicks in the grid.
        spinViewModel.config.observe(this, Observer {
            binding.panel.residueDegreeView.apply {
                autoNum = it.columns
                autoLottery = it.enabled
            }
            taskList = it.slots
            taskAdapter = TaskAdapter(it.slots)
            binding.panel.rvTask.apply {
                layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
                adapter = taskAdapter
                taskAdapter?.apply {
                    setOnItemChildClickListener(TaskItemClickListener(this@LotteryFragment))
                }
            }
        })
        // progress holds the remaining spins and is shown on the same view that config's columns
        // feed.
        spinViewModel.progress.observe(this, Observer {
            binding.panel.residueDegreeView.autoNum = it
        })
        // The start-button handler sets tiers to the slot list whose counters it has just changed,
        // and this redraws the grid.
        spinViewModel.tiers.observe(this, Observer {
            taskList = it
            taskAdapter?.notifyDataSetChanged()
        })
        // Each new pick arrives here, and its weight chooses the rotation. For example, weight 15
        // spins to 1755 degrees and leaves dialAngle at 315.
        spinViewModel.state.observe(this, Observer {
            logger.debug(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 217) + it.weight)
            lastSpinResult = it
            val weight = it.weight
            onSpinLevelClick(this, weight, binding.panel.ivDial)
        })
        // Writes the switch state into the current config object in place (nothing happens when
        // config is empty), then calls loadConfig.
        binding.panel.residueDegreeView.setSwitchListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            spinViewModel.config.value?.apply {
                enabled = isChecked
            }
            spinViewModel.loadConfig()
        })
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap starts only one spin.
        binding.panel.btnStart.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!NetworkUpdateScheduler.isAvailable) {
                    // Without network only a toast is shown and no spin is used.
                    val context = requireContext()
                    val string = getString(R.string.lg0)
                    ToastUtil.show(string)
                } else {
                    // The guide overlay is hidden on the first spin attempt made with network.
                    val guideView = binding.panel.guideView
                    if (guideView.visibility == View.VISIBLE) {
                        guideView.visibility = View.GONE
                    }
                    val vm = spinViewModel
                    // An empty progress counts as 30, so the first tap leaves 29.
                    val count = vm.progress.value ?: 30
                    val next = count - 1
                    // With progress at 0, next is -1. That -1 is written to MMKV under its key, a
                    // MessageEvent is posted to uiEvents, and no spin is drawn.
                    if (next < 0) {
                        KvStore.getInstance().mmkv
                            .encode(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 193), next)
                        vm.uiEvents.value = MessageEvent(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 22))
                    } else {
                        EventLog.log(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 67))
                        vm.progress.value = next
                        // the picked item's weight is the reward level handled in onSpinLevelClick
                        val picker = WeightedPicker<IntRange>()
                        // Weights 60, 15 and 25 add up to 100, and each node carries an IntRange.
                        picker.add(WeightedPicker.AdQueueNode(IntRange(20, 50)), 60)
                        picker.add(WeightedPicker.AdQueueNode(IntRange(60, 70)), 15)
                        picker.add(WeightedPicker.AdQueueNode(IntRange(150, 200)), 25)
                        // Setting state fires the state observer, which starts the rotation.
                        vm.state.value = picker.pickItem()
                        val info = vm.config.value
                        if (info != null) {
                            // columns mirrors the remaining count, so saveConfig persists it.
                            info.columns = next
                            // used counts spins taken so far: with rows 30 and next 29, used is 1.
                            val used = info.rows - next
                            val builder = StringBuilder()
                            oOO0O0.o0oOoo0.o0oOooOO.ooO0o0Oo.ooO0o0Oo.o0OOOoo0(byteArrayOf(), 114, builder, used)
                            vm.logger().debug(
                                builder.append(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 31))
                                    .toString()
                            )
                            // task progress depends on how many spins were used
                            if (used < 6) {
                                // used 0–5 bumps slot 0, which becomes available when its counter
                                // reaches exactly 5. used 6–15 bumps slot 1 (threshold 10), and
                                // used 16–30 bumps slot 2 (threshold 15). For example, at used 7
                                // slot 1 goes from 9 to 10 and is marked available. At 31 or more
                                // no slot changes, and the later branches need at least three
                                // slots.
                                val task = info.slots[0]
                                if (++task.booked == 5) {
                                    task.available = true
                                }
                                vm.tiers.value = info.slots
                            } else if (used < 16) {
                                val task = info.slots[1]
                                if (++task.booked == 10) {
                                    task.available = true
                                }
                                vm.tiers.value = info.slots
                            } else if (used < 31) {
                                val task = info.slots[2]
                                // Only slot 2's counter is capped, at 30, and the availability
                                // check still runs after the cap.
                                if (info.slots[2].booked < 30) {
                                    info.slots[2].booked++
                                }
                                if (task.booked == 15) {
                                    task.available = true
                                }
                                vm.tiers.value = info.slots
                            }
                        }
                        // Persists the config with its updated columns and slot counters after
                        // every counted spin.
                        vm.saveConfig(vm.config.value)
                    }
                }
            })
        // Every new PointerState value moves the pointer and plays the sound through
        // playSpinEffect.
        PointerState.instance.state.observe(this, Observer {
            playSpinEffect(this)
        })
    }

    /**
     * Uses a fixed 2000 ms duration and forwards the angles unchanged. Without an animator it does
     * nothing.
     */
    fun animateRotation(view: View, vararg values: Float) {
        rotateAnimator?.animate(view, 2000, *values)
    }

    /**
     * Uses the application-wide context from AppComponentHolder, so the broadcast stays within
     * this app's process and the listener holds no reference to a fragment.
     */
    private object IntentClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.context())
                .sendBroadcast(Intent(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 105)))
        }
    }
}
