/*
 * Runs a phrase game screen backed by a PhraseViewModel that is shared with the host activity.
 * loadData sets up two four-column grids, subscribes observer classes to the view model's LiveData
 * and to the Gauge wallet state, and loads an ad into the overlay container. Taps on grid items go
 * through ItemClickHandler, which writes the chosen badge text into the current page entry and
 * starts the award coroutine. The confirm button starts the entry coroutine and shows a gold award
 * dialog. When the view is destroyed, the job is cancelled and any overlay view is detached.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.interstitial.AdHelper
import app.cache.mapping.AppProxy
import app.cache.mapping.EventDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.decimal.config.Gauge
import app.network.sync.NetworkUpdateScheduler
import app.phrase.data.repo.AwardDialogController
import app.phrase.ui.observer.AdTriggerObserver
import app.phrase.ui.observer.ItemChangeObserver
import app.phrase.ui.observer.LoadStateObserver
import app.phrase.ui.observer.PhraseCountObserver
import app.phrase.ui.observer.PhraseStateObserver
import app.phrase.ui.observer.PhraseToolbarListener
import app.phrase.ui.observer.PhraseViewModel
import app.phrase.ui.observer.PhraseViewModelFactory
import app.phrase.ui.observer.WalletBalanceObserver
import app.phrase.ui.observer.phraseAwardCoroutine
import app.phrase.ui.observer.phraseEntryCoroutine
import app.timing.Badge
import app.timing.SyncRequest
import app.ui.base.BaseBindingFragment
import app.ui.flyanim.AnimationOverlay
import app.ui.flyanim.SourceManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.game.core.phrase.databinding.FragmentPhraseBinding
import app.util.text.codec.bytes.ByteStringDecoder
import oO00OO00.o0O00o.ooOo0Oo_2
import phrase.ui.adapter.PhraseAdapter
import phrase.ui.adapter.PhraseTagAdapter
import net.gandroidkuj.ujbctseasy.R

@Route(path = "/phrase/new")
class PhraseFragment : BaseBindingFragment<FragmentPhraseBinding>(), View.OnClickListener {

    var adapter: PhraseAdapter? = null
    var tagAdapter: PhraseTagAdapter? = null
    var overlayView: View? = null
    var job: Job? = null

    /**
     * onClick acts only when this is zero or less, so the confirm button does nothing while it
     * holds its starting value of Int.MAX_VALUE.
     */
    var remaining: Int? = Int.MAX_VALUE
    /**
     * Scoped to the host activity through requireActivity, so fragments of the same activity share
     * one instance; the first access must happen while the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            PhraseViewModelFactory()
        ).get(PhraseViewModel::class.java)
    }

    val overlay by lazy {
        AnimationOverlay()
    }

    companion object {
        const val INITIAL_INDEX = 0

        init {
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 225)
        }
    }

    inner class ItemClickHandler : PhraseAdapter.OnItemClickListener {
        override fun onItemClick(view: View, index: Int, badge: Badge?) {
            // The network check runs before any state changes, so a rejected tap leaves the
            // overlay and the view model untouched.
            if (!NetworkUpdateScheduler.enabled) {
                Toast.makeText(requireContext(), getString(R.string.phrase_unavailable), Toast.LENGTH_SHORT).show()
                return
            }

            removeOverlay()
            // The overlay is removed even when the badge is null, and only then does a null badge
            // end the click.
            val returnItem = badge ?: return
            EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 191))

            val phraseViewModel: PhraseViewModel = viewModel
            val activity: FragmentActivity = requireActivity()

            // ready works as a guard, so a second tap is ignored while it is set; this handler
            // clears it only on the null-page path.
            if (phraseViewModel.ready) return
            phraseViewModel.ready = true
            phraseViewModel.finished = true

            val page = phraseViewModel.listData.value
            // With no page loaded, ready is cleared so later taps can retry, but finished stays
            // true.
            if (page == null) {
                phraseViewModel.showToast(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 43))
                phraseViewModel.ready = false
                return
            }

            // Entries are laid out four per row
            val entry = page.entries[page.position * 4 + page.sectionId]
            // The index combines row and column; for example, position 2 with sectionId 1 gives 2
            // * 4 + 1 = 9.
            entry.value = returnItem.text
            // Setting messageData notifies the ItemChangeObserver registered in loadData.
            phraseViewModel.messageData.value = entry
            // The activity is captured before launching so the coroutine gets a fixed reference
            // rather than calling requireActivity later.
            phraseViewModel.launch(block = { phraseAwardCoroutine(phraseViewModel, entry, returnItem, activity) })
        }
    }

    /**
     * Uses the selected item's level as a layout position in phraseRecycler. It returns null when
     * nothing is selected, when there is no adapter, or when no PhraseViewHolder is bound at that
     * position, such as when the row is scrolled off-screen.
     */
    fun findEntryView(): View? {
        val selected = viewModel.findSelectedItem()
        if (selected != null && adapter != null) {
            val recycler = binding.phraseRecycler
            val position = selected.level
            val viewHolder = recycler.findViewHolderForLayoutPosition(position)
            if (viewHolder is PhraseAdapter.PhraseViewHolder) {
                return viewHolder.imageView
            }
        }
        return null
    }

    /**
     * Detaches overlayView from its parent when it has one and always clears the field, so a
     * repeated call does nothing.
     */
    fun removeOverlay() {
        val currentOverlay = overlay
        if (overlayView != null) {
            val parent = overlayView!!.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(overlayView)
            }
        }
        overlayView = null
    }

    override fun onClick(v: View?) {
        if (v == binding.confirmButton) {
            // The remaining value is non-null here because it is declared with a non-null starting
            // value.
            if (remaining!! <= 0) {
                val model = viewModel
                val activity: FragmentActivity = requireActivity()
                val selection: SyncRequest? = model.selectionData.value
                if (selection != null) {
                    // The step count is reset before the entry coroutine is launched, so that
                    // coroutine starts from zero.
                    selection.window.stepCount = 0
                    model.launch(block = { phraseEntryCoroutine(model, selection) })
                    model.finished = false
                    // The award dialog is shown independently of the coroutine launched above,
                    // using the current Gauge amount as the gold value.
                    val controller: AwardDialogController = model.initializerLazy.value
                    controller.buildRewardPool()
                    val currentGold: Float =
                        Gauge.instance.drawAmount(false)
                    controller.awardType = GameAwardType.GOLD
                    controller.showAward(currentGold, activity)
                }
            }
        }
    }

    override fun loadData() {
        Log.i(
            ByteStringDecoder.decode(byteArrayOf(), 36),
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 119)
        )

        // Both grids use four columns, which matches the four-per-row index arithmetic in
        // ItemClickHandler.
        binding.tagRecycler.layoutManager =
            GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        binding.phraseRecycler.layoutManager =
            GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        AppProxy.instance.prepare()
        AppProxy.instance.start()
        Gauge.instance
            .state
            .observe(viewLifecycleOwner, WalletBalanceObserver(this))
        binding.toolbar.setToolbarListener(PhraseToolbarListener(this))
        binding.confirmButton.setOnClickListener(this)

        // Every observer is bound to viewLifecycleOwner, so each is dropped when the view is
        // destroyed and attached again on the next loadData.
        viewModel.listData.observe(viewLifecycleOwner, PhraseStateObserver(this@PhraseFragment))
        viewModel.selectionData.observe(viewLifecycleOwner, PhraseCountObserver(this@PhraseFragment))
        viewModel.messageData.observe(viewLifecycleOwner, ItemChangeObserver(this@PhraseFragment))
        viewModel.statusData.observe(viewLifecycleOwner, LoadStateObserver(this@PhraseFragment))
        viewModel.counter.observe(viewLifecycleOwner, AdTriggerObserver(this@PhraseFragment))

        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 144))
        // The fragment itself, not its view, is passed as the lifecycle owner. Only the CACHED and
        // SHOWED statuses are logged; every other status is ignored.
        AdHelper.loadAd(
            key = ByteStringDecoder.decode(byteArrayOf(), 229),
            adContainer = binding.overlayContainer,
            lifecycleOwner = this
        ) { status ->
            when (status) {
                AdStatus.CACHED -> EventDispatcher.log(
                    ooOo0Oo_2.ooOooO0O(
                        byteArrayOf(),
                        66
                    )
                )
                AdStatus.SHOWED -> EventDispatcher.log(
                    ooOo0Oo_2.ooOooO0O(
                        byteArrayOf(),
                        212
                    )
                )
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The model is set to PHRASE on every resume, so it is reapplied after another screen
        // changes it.
        SourceManager.setModel(Model.PHRASE)
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_phrase

    override fun onDestroyView() {
        super.onDestroyView()
        // The job is cancelled when the view is destroyed, and the overlay is removed so no
        // detached view stays referenced.
        job?.cancel()
        removeOverlay()
    }
}
