/*
 * Renders the held NativeData into a container by adapting it to the BiConsumer shape, which takes
 * a ViewGroup and a list of views.
 */
package ad.logging;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import app.media.model.BiConsumer;

import kotlin.jvm.internal.Intrinsics;

import app.util.codec.text.bytes.TextDecoder;

/**
 *  自渲染
 */
public final class NativeRenderer implements BiConsumer<ViewGroup, List<View>> {
    public final NativeData nativeData;

    public NativeRenderer(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public final void accept(ViewGroup viewGroup, List<View> list) {
        NativeData nativeData = this.nativeData;
        // Throws if no NativeData was supplied. Otherwise it hands over the container, the views
        // and layout params of -1 by -1, which is MATCH_PARENT in both directions.
        Intrinsics.checkNotNullParameter(nativeData, TextDecoder.decode(new byte[]{}, 205));
        nativeData.o0oOoO0(viewGroup, list, new FrameLayout.LayoutParams(-1, -1));
    }
}
