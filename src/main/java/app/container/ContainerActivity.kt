/*
 * Hosts one fragment inside a page host activity. prepareFragment first looks for a fragment
 * stored in the shared PageState under "Contain:Fragment". If none is found, it reads a class name
 * from this activity's manifest meta-data under the same key and builds that class reflectively.
 * onCreate then routes both toolbar navigation and system back through handleBackPress, and places
 * the fragment into containerId when fragmentReady is true.
 */
package app.container

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.qq.e.R
import app.logging.core.base.core.module.EventLogger
import core.framework.ui.base.page.host.PageHostActivity
import common.core.lib.kit.page.state.PageState

@Route(path = "/base/page/container")
open class ContainerActivity : PageHostActivity() {
    @JvmField
    var fragment: Fragment? = null

    /**
     * Subclasses can change this before onCreate to host the fragment in a view other than the
     * window content.
     */
    @JvmField
    var containerId: Int = android.R.id.content

    /**
     * Returns true only when a fragment was found or created. Every failure in the meta-data read
     * or reflection is swallowed, which leaves the field null and the result false.
     */
    override fun prepareFragment(): Boolean {
        if (PageState.instance == null) {
            PageState.instance = PageState()
        }
        if (PageState.instance == null) {
            PageState.instance = PageState()
        }
        val key = "Contain:Fragment"
        fragment = PageState.instance!!.get(key) as? Fragment
        if (fragment == null) {
            val now = System.currentTimeMillis()
            // This local shadows the fragment field and holds a class name, so the field is
            // written as this.fragment below.
            var fragment = null as? String
            try {
                val pm = packageManager.getActivityInfo(ComponentName(this, this::class.java), PackageManager.GET_META_DATA)
                fragment = pm.metaData.getString(key)
            } catch (e: Exception) {
            }
            if (!fragment.isNullOrEmpty()) {
                try {
                    // The class needs a public no-argument constructor; a non-Fragment class
                    // becomes null through as?.
                    this.fragment = Class.forName(fragment!!).getConstructor().newInstance() as? Fragment
                } catch (e: Exception) {
                }
            }
            // Elapsed milliseconds are logged only on the meta-data path, not when PageState
            // supplied the fragment.
            val time = System.currentTimeMillis() - now
            EventLogger.getLogger("timeUsage").log("[CreateFragment] cost: $time")
        }
        // The local is out of scope here, so this reads the field.
        return fragment != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar?>(R.id.action_bar)?.setNavigationOnClickListener { handleBackPress() }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
        if (!fragmentReady) {
            finishPageSetup()
            return
        }
        if (fragment != null) {
            supportFragmentManager.run {
                // Tagging with the class name lets later lookups by tag find this instance.
                beginTransaction()
                    .replace(containerId, fragment!!, fragment!!.javaClass.name)
                    .commit()
            }
        }
    }

    override fun configureWindow() {}

    /**
     * Pops one back-stack entry per press and finishes only once the stack is empty.
     */
    private fun handleBackPress() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
