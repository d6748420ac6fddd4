/*
 * Shows a non-cancelable welcome dialog, 80% of the screen height, whose views are bound through
 * data binding to a LinkTextBuilder view model shared at activity scope. createBinding inflates
 * the layout and wires both buttons, then onActivityCreated fills the view model's text and link
 * values and builds a vertical list of DialogOption rows. The positive button stores one current
 * timestamp in PrefsStore and FeatureFlags, calls VersionDelegate.release and dismisses. The
 * negative button only reports its result and dismisses, and each button logs an event first.
 */
package app.onboarding.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.dialog.fragment.AdFragment
import base.data.source.FeatureFlags
import app.base.common.core.ui.list.BaseAdapter
import app.base.common.core.ui.list.BaseViewHolder
import app.core.di.AppComponentHolder as ComponentHolder
import app.base.ui.core.common.util.ScreenMetrics
import app.main.module.databinding.ItemBinding
import app.main.module.databinding.WelcomeBinding
import app.prefs3.PrefsStore
import app.cache.mapping.AppProxy
import app.cache.mapping.EventDispatcher
import app.version.provider.VersionDelegate
import app.util.text.codec.impl.TextDecoder
import lib.strings.StringDecoder
import kotlin.math.roundToInt
import net.gandroidkuj.ujbctseasy.R

class WelcomeDialog : AdFragment() {
    /**
     * Scoped to requireActivity(), so other fragments of the same activity share this instance and
     * it outlives the dialog; NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LinkTextBuilder::class.java)
    }
    /**
     * Assigned in createBinding; onActivityCreated reads it, so createBinding must run first or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var binding: WelcomeBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 238))
        binding.viewModel = viewModel
        viewModel.apply {
            liveText.value = TextDecoder.decode(byteArrayOf(), 231) + AppProxy.appComponent.appName
            // getText, unlike getString, keeps any styling spans in the resource text passed to
            // buildText.
            liveLinks.value = buildText(ComponentHolder.baseAppComponent.application.getText(R.string.i5f))
        }
        // Without LinkMovementMethod, clickable spans in linkText would be drawn but would not
        // react to taps.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()
        // Each key becomes a DialogOption with icon, title and description resources; a key
        // matching no branch still yields a row, with icon 0 and empty strings.
        arrayOf<String>().map {
            val application = ComponentHolder.baseAppComponent.application
            when (it) {
                StringDecoder.decode(byteArrayOf(), 173) -> {
                    DialogOption(R.mipmap.po, application.getString(R.string.rij), application.getString(R.string.qnq), it)
                }
                StringDecoder.decode(byteArrayOf(), 59) -> {
                    DialogOption(R.mipmap.bpt, application.getString(R.string.sfv), application.getString(R.string.bjm), it)
                }
                TextDecoder.decode(byteArrayOf(), 142) -> {
                    DialogOption(R.mipmap.mnv, application.getString(R.string.u5y), application.getString(R.string.t2b), it)
                }
                else -> DialogOption(0, "", "", it)
            }
        }.toList().apply {
            // Rows are laid out top to bottom, not reversed, and the adapter holds the mapped
            // list.
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = WelcomeAdapter(requireContext(), this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off dismissal by back press and outside touch, so the user leaves through the
        // buttons.
        isCancelable = false
    }

    override fun getWindowHeight(): Int {
        // For example, a 2000-pixel-high screen gives 1600.
        return (ScreenMetrics.getScreenHeight() * 0.80f).roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.open__layout_welcome1, container, false)
        binding.positiveButton.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 57))
            setResult(DialogInterface.BUTTON_POSITIVE)
            // One timestamp is taken so both stores receive the same value.
            System.currentTimeMillis().apply {
                PrefsStore.instance.setFirstLong(this)
                FeatureFlags.putLong(TextDecoder.decode(byteArrayOf(), 79), this)
            }
            VersionDelegate.release()
            // Allowing state loss avoids an IllegalStateException when the click lands after the
            // fragment's state was saved.
            dismissAllowingStateLoss()
        }
        binding.negativeButton.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 210))
            setResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
        return binding
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismissed() {}


    class WelcomeViewHolder(binding: ItemBinding) : BaseViewHolder(binding) {
        override fun bindItem(item: Any?, position: Int) {
            // A non-DialogOption item throws ClassCastException here.
            bind(item as DialogOption)
        }

        fun bind(option: DialogOption) {
            (binding as ItemBinding).option = option
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show its old option.
            binding.executePendingBindings()
        }
    }


    class WelcomeAdapter(context: Context, resources: List<DialogOption>) : BaseAdapter<WelcomeViewHolder, DialogOption>(context, resources) {
        override fun onBindViewHolder(viewHolder: WelcomeViewHolder, position: Int) {
            // A null item skips binding, leaving the row's previous content in place.
            viewHolder.bind(getItem(position) ?: return)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelcomeViewHolder {
            return WelcomeViewHolder(DataBindingUtil.inflate(inflater, R.layout.nt, parent, false))
        }
    }


    companion object
}
