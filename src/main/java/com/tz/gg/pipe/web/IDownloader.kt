/*
 * Declares a routable provider that downloads a URL, with a key made of task id and name.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

interface IDownloader : IProvider {
    fun download(url: String)

    data class TaskKey(val taskId: Int, val name: String)
}
