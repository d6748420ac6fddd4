/*
 * Adapts an (AdStatus, String) callback into a call to updateStatus on an AdSession fixed at
 * construction.
 */
package app.ad.binding;

import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.media.model.BiConsumer;

import common.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import app.util.codec.text.bytes.TextDecoder;

/**
 * 把状态转发给广告会话
 */
public final class AdSessionBinder implements BiConsumer<AdStatus, String> {

    public final AdSession session;

    public AdSessionBinder(AdSession session) {
        this.session = session;
    }

    @Override
    public final void accept(AdStatus status, String str) {
        AdSession session = this.session;
        // The session, status and string are null-checked in that order, so any null throws before
        // the session is touched and no partial update happens.
        Intrinsics.checkNotNullParameter(session, StringDecoder.decode(new byte[]{}, 233));
        Intrinsics.checkNotNullParameter(status, TextDecoder.decode(new byte[]{}, 162));
        Intrinsics.checkNotNullParameter(str, TextDecoder.decode(new byte[]{}, 63));
        session.updateStatus(status, str);
    }
}
