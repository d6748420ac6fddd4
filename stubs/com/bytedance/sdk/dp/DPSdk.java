// Stand-in for the ByteDance content (DP) SDK, which is not served. Its news widgets (one tab or several) are
// a plain placeholder page, a solid view with no network; when the page shows, the widget reports a finished
// refresh to the listener of its parameters, as the SDK does after loading its feed. Its start needs no network:
// it reports success to the start listener on the main thread.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

public class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();

    public static void init(Context context, String settingFile, DPSdkConfig config) {
        if (config.initListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> config.initListener.onInitComplete(true));
        }
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    public static class IDPWidgetFactory {
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return () -> NewsPage.create(params, Color.rgb(0x3F, 0x7F, 0xBF));
        }

        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return () -> NewsPage.create(params, Color.rgb(0x3F, 0xA0, 0x6F));
        }
    }

    public static class NewsPage extends Fragment {
        private DPWidgetNewsParams params;
        private int color;

        static NewsPage create(DPWidgetNewsParams params, int color) {
            NewsPage page = new NewsPage();
            page.params = params;
            page.color = color;
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout view = new FrameLayout(inflater.getContext());
            view.setBackgroundColor(color);
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (params != null && params.listener != null) {
                params.listener.onDPRefreshFinish();
            }
        }
    }
}
