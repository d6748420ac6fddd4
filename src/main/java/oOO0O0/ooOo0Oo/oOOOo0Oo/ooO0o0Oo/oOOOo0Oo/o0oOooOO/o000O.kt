package oOO0O0.ooOo0Oo.oOOOo0Oo.ooO0o0Oo.oOOOo0Oo.o0oOooOO

// The launch config's fallback value type and its default (DisplayConfig.fallbackSupplier).
class o000O {
    class oOOOo0Oo

    companion object {
        @JvmStatic
        fun oooo0O0o(): oOOOo0Oo = oOOOo0Oo()
    }
}
