/*
 * Search page on a container activity that sets a white window background before the base window
 * setup, and either swaps its inherited fragment into the container or closes.
 */
package app.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route

import app.container.ContainerActivity


@Route(path = "/dazibao/page/searching")
class SearchActivity : ContainerActivity() {
    override fun initWindow(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // The background is set first, so the base setup runs with it already applied.
        super.initWindow(savedInstanceState)
    }

    // Puts the current fragment into the container unless it is already there; otherwise closes the page.
    fun showSearchPage() {
        val fragment: Fragment? = fragment
        // If the fragment is null, or is already the one shown in containerId, the page finishes
        // instead.
        if (fragment != null && supportFragmentManager.findFragmentById(containerId) != fragment) {
            fragment?.let { replaceFragment(it) }
        } else {
            finish()
        }
    }

    fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment's class name is its tag, so two instances of one class share a tag.
        transaction.replace(containerId, fragment, fragment::class.java.name)
        transaction.commit()
    }

}
