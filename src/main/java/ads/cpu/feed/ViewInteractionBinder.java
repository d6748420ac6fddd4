package ads.cpu.feed;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import app.media.model.ValueConsumer;

import app.ui.pagedata.TypedItem;

import app.ui.pagedata.ViewSnapshot;

import common.strings.StringDecoder;

import runtime.lang.checks.Preconditions;

import app.util.codec.text.bytes.TextDecoder;

/**
 * 交互绑定
 */
public final class ViewInteractionBinder implements ValueConsumer {
    public final IBasicCPUData cpuData;
    public final TypedItem holder;

    public ViewInteractionBinder(IBasicCPUData cpuData, TypedItem typedItem) {
        this.cpuData = cpuData;
        this.holder = typedItem;
    }

    @Override
    public final void accept(Object obj) {
        IBasicCPUData iBasicCPUData = this.cpuData;
        TypedItem typedItem = this.holder;
        ViewSnapshot viewSnapshot = (ViewSnapshot) obj;
        Preconditions.checkParam(iBasicCPUData, StringDecoder.decode(new byte[]{}, 231));
        Preconditions.checkParam(typedItem, StringDecoder.decode(new byte[]{}, 10));
        View anchor = viewSnapshot.anchor;
        List<View> clickAtView = viewSnapshot.startViews;
        List<View> creativeAtView = viewSnapshot.endViews;
        Context context = anchor.getContext();
        Preconditions.checkResult(context, TextDecoder.decode(new byte[]{}, 9));
        iBasicCPUData.registerViewForInteraction(anchor, clickAtView, creativeAtView, new CpuFeedLoader.StatusCallback(context, viewSnapshot.name, typedItem));
    }
}
