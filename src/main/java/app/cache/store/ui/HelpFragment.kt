/*
 * Fragment screen that inflates a SafBinding layout, embeds a child fragment from FragmentRouter,
 * and wires a close button, an info view shown only when a boolean argument is true, and a link
 * button. The link button passes an Intent to the application's store and then finishes the
 * activity. Views are wired in onActivityCreated, once the binding from onCreateView exists. The
 * private decodeChained helper produces the strings passed to EventDispatcher.log and the TAG.
 */
package app.cache.store.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.cache.mapping.EventDispatcher
import app.chat.presenter.databinding.SafBinding
import app.core.di.AppComponentHolder
import app.core.lib.base.app.host.BaseFragment
import app.router.fragment.FragmentRouter
import app.store.callback.StoreProvider
import app.util.codec.text.bytes.ByteStringDecoder
import lib.text.StringDecoder
import net.gandroidkuj.ujbctseasy.R

class HelpFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Passing false leaves attaching the root view to the fragment manager.
        return SafBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // createFragment may return null, and then no child is added and the container stays
        // empty.
        FragmentRouter.getInstance().createFragment(0, StringDecoder.decode(byteArrayOf(), 43))?.also {
            childFragmentManager.beginTransaction()
                .add(com.qq.e.R.id.container, it, StringDecoder.decode(byteArrayOf(), 26))
                .commit()
        }

        (binding as SafBinding).closeButton.setOnClickListener {
            EventDispatcher.log(decodeChained(ByteArray(1), 113))
            requireActivity().finish()
        }
        (binding as SafBinding).infoView.visibility = if (arguments?.getBoolean(ByteStringDecoder.decode(byteArrayOf(), 103), false) != true) View.GONE else View.VISIBLE
        (binding as SafBinding).linkButton.setOnClickListener {
            // If the application does not implement StoreProvider, the click does nothing: nothing
            // is logged and the activity stays open.
            val provider = AppComponentHolder.baseAppComponent.application as? StoreProvider ?: return@setOnClickListener
            EventDispatcher.log(decodeChained(ByteArray(1), 255))
            val intent = Intent()
            intent.data = Uri.parse(ByteStringDecoder.decode(byteArrayOf(), 107))
            // The Intent carries only the parsed data Uri, and the activity finishes right after
            // onFinish returns.
            provider.store.onFinish(requireContext(), intent)
            requireActivity().finish()
        }
    }

    /**
     * Left empty because all setup happens in onActivityCreated.
     */
    override fun initData() { }

    override fun logPageShow() {
        EventDispatcher.log(decodeChained(ByteArray(1), 94))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Computed once, when the companion object is first loaded.
         */
        val TAG: String = decodeChained(ByteArray(1), 133)

        init {
            ByteStringDecoder.decode(byteArrayOf(), 163)
        }
    }
}

// Decodes an XOR-chained byte string with the given key.
private fun decodeChained(bytes: ByteArray, key: Int): String {
    // Same chained XOR as in the other files: [7, 2] becomes [7, 5] before byte 0 is combined with
    // the key.
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (key xor bytes[0].toInt()).toByte()
    return String(bytes, Charsets.UTF_8)
}
