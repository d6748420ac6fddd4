/*
 * Sets up CpuFeedLoader for one slot and category, with CpuFieldListProviderAlt supplying the
 * tabs.
 */
package app.cpu.ad.impl

import android.content.Context
import app.chat.presenter.ApiRegistry

/**
 * Request implementation for CPU ad feed items.
 */
class CpuAdRequest(
    slotId: String,
    context: Context,
    category: String
) : CpuFeedLoader(slotId = slotId, context = context, placement = category) {
    /**
     * Each request gets its own provider.
     */
    override val provider: ApiRegistry.PageSource = CpuFieldListProviderAlt()
}
