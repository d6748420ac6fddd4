package app.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route

import app.container.ContainerActivity

import oO00OO00.oOoOoOOo.o000O.ooO0o0Oo

@Route(path = "/dazibao/page/searching")
class SearchActivity : ContainerActivity() {
    override fun initWindow(): Boolean {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return super.initWindow()
    }

    // Puts the current fragment into the container unless it is already there; otherwise closes the page.
    override fun showSearchPage() {
        val fragment: Fragment? = fragment
        if (fragment != null && supportFragmentManager.oo00OO0O(containerId) != fragment) {
            fragment?.let { replaceFragment(it) }
        } else {
            finish()
        }
    }

    fun replaceFragment(fragment: Fragment) {
        val transaction = ooO0o0Oo(supportFragmentManager)
        transaction.ooOO0Oo0(containerId, fragment, fragment::class.java.name)
        transaction.o0oOoO0()
    }

}
