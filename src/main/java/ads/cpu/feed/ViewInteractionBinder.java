/*
 * When a ViewSnapshot arrives, it registers an IBasicCPUData item's anchor view for interaction,
 * along with the snapshot's start and end view lists. The registration carries a
 * CpuFeedLoader.StatusCallback built from the anchor's context, the snapshot's name and the held
 * TypedItem.
 */
package ads.cpu.feed;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import app.media.model.ValueConsumer;

import app.ui.pagedata.TypedItem;

import app.ui.pagedata.ViewSnapshot;

import common.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import app.util.codec.text.bytes.TextDecoder;

/**
 * 交互绑定
 */
public final class ViewInteractionBinder implements ValueConsumer<ViewSnapshot> {
    public final IBasicCPUData cpuData;
    public final TypedItem holder;

    public ViewInteractionBinder(IBasicCPUData cpuData, TypedItem typedItem) {
        this.cpuData = cpuData;
        this.holder = typedItem;
    }

    @Override
    public final void accept(ViewSnapshot obj) {
        IBasicCPUData iBasicCPUData = this.cpuData;
        TypedItem typedItem = this.holder;
        ViewSnapshot viewSnapshot = (ViewSnapshot) obj;
        // Both held values are null-checked before the snapshot is read, so a missing item fails
        // fast rather than registering half-built state.
        Intrinsics.checkNotNullParameter(iBasicCPUData, StringDecoder.decode(new byte[]{}, 231));
        Intrinsics.checkNotNullParameter(typedItem, StringDecoder.decode(new byte[]{}, 10));
        View anchor = viewSnapshot.getAnchor();
        List<View> clickAtView = viewSnapshot.getStartViews();
        List<View> creativeAtView = viewSnapshot.getEndViews();
        // The callback needs a Context, which is taken from the anchor view and null-checked
        // before use.
        Context context = anchor.getContext();
        Intrinsics.checkNotNullExpressionValue(context, TextDecoder.decode(new byte[]{}, 9));
        iBasicCPUData.registerViewForInteraction(anchor, clickAtView, creativeAtView, new CpuFeedLoader.StatusCallback(context, viewSnapshot.getName(), typedItem));
    }
}
