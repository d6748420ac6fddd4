package app.ad.binding;

import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.ad.core.function.PairConsumer;

import common.strings.StringDecoder;

import runtime.lang.checks.Preconditions;

import app.util.codec.text.bytes.TextDecoder;

/**
 * 把状态转发给广告会话
 */
public final class AdSessionBinder implements PairConsumer {

    public final AdSession session;

    public AdSessionBinder(AdSession session) {
        this.session = session;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        AdSession session = this.session;
        AdStatus status = (AdStatus) obj;
        String str = (String) obj2;
        Preconditions.checkParam(session, StringDecoder.decode(new byte[]{}, 233));
        Preconditions.checkResult(status, TextDecoder.decode(new byte[]{}, 162));
        Preconditions.checkResult(str, TextDecoder.decode(new byte[]{}, 63));
        session.updateStatus(status, str);
    }
}
