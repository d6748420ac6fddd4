package app.ad.net

internal class StringListTypeToken : oOO0O0.o0O0O00.o0oOooOO.o000O.ooO0o0Oo<List<String?>?>()
