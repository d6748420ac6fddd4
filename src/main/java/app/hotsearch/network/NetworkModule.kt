package app.hotsearch.network

import O00000.OooOo
import app.base.net.RetrofitFactory
import app.json.GsonProvider
import oO00OO00.o0O00o.ooOo0Oo_2
import ooOo0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.oooo0O0o

// 网络模块
object NetworkModule {
    val hotspotService: HotspotApi by lazy {
        val baseUrl = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 78).let {
            if (it.isNotEmpty() && !it.endsWith("/")) "$it/" else it
        }
        val url = OooOo.oOOOo0Oo()
        url.ooO0o0Oo(baseUrl)
        url.o0oOooOO.add(
            O00000.o0OOOoo0.ooO0o0Oo.ooO0o0Oo.o0oOooOO(
                GsonProvider.get()
            )
        )
        url.o0oOoO0.add(
            oooo0O0o.oOOOo0Oo(
                oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0OOo0o0.ooO0o0Oo.o000O_3
            )
        )
        url.o000O(
            RetrofitFactory.createClient(
                true,
                true
            )
        )
        RetrofitFactory.configurator?.configure(HotspotApi::class.java, url)
        url.oOOOo0Oo().oOOOo0Oo(HotspotApi::class.java)
    }
}
