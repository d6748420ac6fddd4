package app.ad.net

import O00000.oOoo000O.oooo0O0o
import O00000.oOoo000O.ooO0O00_2

interface ConfigService {
    @oooo0O0o("appCfg/v31")
    fun fetchAppConfig(@ooO0O00_2("value") params: String): oo0OO00o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.ooOO0Oo0_2<entity<OnlineConfigData?>?>?

    @oooo0O0o("/atActive/V1")
    fun fetchActive(
        @ooO0O00_2("value") params: String
    ): oo0OO00o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.ooOO0Oo0_2<entity<TrackEvent?>?>?
}
