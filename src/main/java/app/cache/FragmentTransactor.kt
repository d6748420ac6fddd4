/*
 * Shows or adds fragments, using one committed FragmentManager transaction per call. addFragment
 * logs the fragment and container id twice, then either shows an already added fragment or adds
 * it.
 */
package app.cache

import androidx.fragment.app.Fragment
import app.guard.common.crypto.codec.ByteStringDecoder
import androidx.fragment.app.FragmentManager
import support.text.StringDecoder

/**
 * @Description: 添加或显示fragment
 */
object FragmentTransactor {

    init {
        // 类加载时预先解码字符串
        ByteStringDecoder.decode(byteArrayOf(), 206)
    }

    /**
     * 将[fragment]加入[containerViewId]id上，已添加过的则直接显示
     * [tag]为空时不带tag添加
     */
    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String = ""
    ) {
        AppFolder.logDebug(
            ByteStringDecoder.decode(byteArrayOf(), 79),
            StringDecoder.decode(byteArrayOf(), 78) + fragment +
                    StringDecoder.decode(byteArrayOf(), 143) + containerViewId
        )
        AppFolder.logDebug(
            ByteStringDecoder.decode(byteArrayOf(), 130),
            ByteStringDecoder.decode(byteArrayOf(), 156) + fragment +
                    ByteStringDecoder.decode(byteArrayOf(), 218) + containerViewId
        )

        val transaction = fragmentManager.beginTransaction()
        // An added fragment is only shown, so containerViewId and tag are ignored for it.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // An empty tag adds the fragment with a null tag.
            if (tag.isEmpty()) {
                transaction.add(containerViewId, fragment, null)
            } else {
                transaction.add(containerViewId, fragment, tag)
            }
        }
        // commit() schedules the transaction, and the change applies when the manager runs its
        // pending transactions.
        transaction.commit()
    }

    /** Hides [fragment] in [fragmentManager]. */
    fun hideFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // Hiding keeps the fragment added, so a later addFragment call just shows it again.
        fragmentManager.beginTransaction().hide(fragment).commit()
    }
}
