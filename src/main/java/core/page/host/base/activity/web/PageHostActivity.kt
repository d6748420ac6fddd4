package core.page.host.base.activity.web

import android.os.Bundle
import net.gandroidkuj.ujbctseasy.R

/** Base of the web pages' host screens: its content is the web container (`R.id.jce`), then the page's content. */
abstract class PageHostActivity : core.framework.ui.base.page.host.PageHostActivity() {

    override fun setupContentView() {
        setContentView(R.layout.web_page_host)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initContent()
    }

    abstract fun initContent()
}
