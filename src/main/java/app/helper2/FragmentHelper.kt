/*
 * Shows a fragment in a container through a single FragmentManager transaction. It first logs the
 * fragment and the container id twice. The object's init makes one decode call on first use.
 */
package app.helper2

import android.util.Log
import androidx.fragment.app.Fragment
import app.codec.ByteStringCodec
import androidx.fragment.app.FragmentManager
import core.text.StringDecoder

object FragmentHelper {
    init {
        StringDecoder.decode(byteArrayOf(), 69)
    }

    /**
     * 提交 Fragment，自动判断是 replace 还是 show。
     *
     * @param supportFragmentManager Fragment 管理器
     * @param fragment 要显示的 Fragment
     * @param containerViewId 容器视图 ID
     * @param tag Fragment 标签
     */
    fun commitFragment(
        supportFragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String
    ) {
        Log.i(ByteStringCodec.decode(byteArrayOf(), 140), ByteStringCodec.decode(byteArrayOf(), 221) + fragment + StringDecoder.decode(byteArrayOf(), 217) + containerViewId)
        Log.i(ByteStringCodec.decode(byteArrayOf(), 145), ByteStringCodec.decode(byteArrayOf(), 90) + fragment + StringDecoder.decode(byteArrayOf(), 151) + containerViewId)
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // An already added fragment is only shown, not moved to containerViewId, and tag is
        // ignored in this case.
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            // An empty tag is passed as null, so the fragment gets no tag at all instead of an
            // empty-string tag.
            if (tag.isEmpty()) {
                fragmentTransaction.replace(containerViewId, fragment, null)
            } else {
                fragmentTransaction.replace(containerViewId, fragment, tag)
            }
        }

        // commit() schedules the transaction rather than running it immediately, and it throws if
        // called after the host has saved its state.
        fragmentTransaction.commit()
    }
}
