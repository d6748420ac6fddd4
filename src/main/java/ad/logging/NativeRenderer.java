package ad.logging;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import app.ad.core.function.PairConsumer;

import runtime.lang.checks.Preconditions;

import app.util.codec.text.bytes.TextDecoder;

/**
 *  自渲染
 */
public final class NativeRenderer implements PairConsumer {
    public final NativeData nativeData;

    public NativeRenderer(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        NativeData nativeData = this.nativeData;
        ViewGroup viewGroup = (ViewGroup) obj;
        List list = (List) obj2;
        // 触发 NativeAdLoader 的类初始化
        int i = NativeAdLoader.INIT_MARKER;
        Preconditions.checkParam(nativeData, TextDecoder.decode(new byte[]{}, 205));
        nativeData.o0oOoO0(viewGroup, list, new FrameLayout.LayoutParams(-1, -1));
    }
}
