/*
 * Chooses the PageFactory for a FragmentAdConfig by comparing its channel item's label with two
 * values from AdConfigHolder.constants and with strings from StringDecoder and ByteStringCodec.
 * Most labels lead to PopupSceneFragmentFactory. Others lead to web, settings, flow or disabled
 * factories. One label also changes the item's closeFlag before its factory is returned.
 */
package app.proxy.handler

import app.launch.ads.AdConfigHolder
import app.popup.scenes.PopupSceneFragmentFactory
import app.strings.codec.ByteStringCodec
import strings.decoder.StringDecoder

// Picks the page factory for the item's label; null when no label matches.
fun pageFactoryFor(config: FragmentAdConfig): PageFactory? {
    // The item is read once here; every branch compares its label but hands the whole config, not
    // only the item, to the chosen factory.
    val item = config.item
    val constants = AdConfigHolder.constants
    // Branches are tested top to bottom and the first match wins, so a label listed in two
    // branches gets the earlier one; each test decodes its string again on every call.
    return when {
        item.label == constants.primaryValue -> WebPageHandler.FlowPageProvider(config)
        item.label == StringDecoder.decode(ByteArray(0), 86) -> PopupSceneFragmentFactory(config)
        item.label == ByteStringCodec.decode(ByteArray(0), 41) -> PopupSceneFragmentFactory(config)
        item.label == ByteStringCodec.decode(ByteArray(0), 194) -> SettingsPageHandler.FlowFragmentFactory(config)
        item.label == ByteStringCodec.decode(ByteArray(0), 57) -> app.flow.fragment.config.FlowFragmentProvider(config)

        // Any of these four labels yields the same FlowAdPageFactory.
        item.label == StringDecoder.decode(ByteArray(0), 105)
            || item.label == StringDecoder.decode(ByteArray(0), 14)
            || item.label == StringDecoder.decode(ByteArray(0), 74)
            || item.label == StringDecoder.decode(ByteArray(0), 164) ->
            app.flow.ad.FlowAdPageFactory(config)

        // A match on the secondary value returns a DisabledFragmentFactory rather than null, so
        // the caller still receives a factory.
        item.label == constants.secondaryValue -> app.ad.factory.DisabledFragmentFactory(config)
        item.label == ByteStringCodec.decode(ByteArray(0), 203) -> WebPageHandler.PopupFragmentFactory(config)
        item.label == ByteStringCodec.decode(ByteArray(0), 133) -> {
            // This writes into the item held by config, so the PopupFragmentFactory built next,
            // and any other holder of this item, sees the new closeFlag.
            item.closeFlag = StringDecoder.decode(ByteArray(0), 170)
            WebPageHandler.PopupFragmentFactory(config)
        }
        item.label == StringDecoder.decode(ByteArray(0), 105) -> PopupSceneFragmentFactory(config)
        item.label == StringDecoder.decode(ByteArray(0), 236) -> PopupSceneFragmentFactory(config)
        item.label == ByteStringCodec.decode(ByteArray(0), 56) -> PopupSceneFragmentFactory(config)
        item.label == StringDecoder.decode(ByteArray(0), 41) -> PopupSceneFragmentFactory(config)
        item.label == ByteStringCodec.decode(ByteArray(0), 245) -> PopupSceneFragmentFactory(config)
        item.label == StringDecoder.decode(ByteArray(0), 22) -> ad.flow.fragment.FlowAdFragmentFactory(config)
        item.label == ByteStringCodec.decode(ByteArray(0), 111) -> PopupSceneFragmentFactory(config)
        item.label == ByteStringCodec.decode(ByteArray(0), 92) -> PopupSceneFragmentFactory(config)
        item.label == StringDecoder.decode(ByteArray(0), 32) -> PopupSceneFragmentFactory(config)
        else -> null
    }
}
