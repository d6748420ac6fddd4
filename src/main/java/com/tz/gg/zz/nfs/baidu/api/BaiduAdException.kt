package com.tz.gg.zz.nfs.baidu.api

/** The content SDK's load error, as `CpuAdLoader` hands it to the waiting request. */
class BaiduAdException(message: String) : Exception(message)
