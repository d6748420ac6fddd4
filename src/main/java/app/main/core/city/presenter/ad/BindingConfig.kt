package app.main.core.city.presenter.ad

import android.content.Context
import app.cpu.ad.impl.CpuAdRequest
import javax.inject.Provider

/** The content SDK's source of a keyed page: the channel, on its context, under the key. */
class BindingConfig(
    private val nameProvider: Provider<String>,
    private val contextProvider: Provider<Context>,
    private val titleProvider: Provider<String>
) : Provider<CpuAdRequest> {
    override fun get(): CpuAdRequest = CpuAdRequest(nameProvider.get(), contextProvider.get(), titleProvider.get())
}
