// Stand-in for the Baidu Mobads content (CPU) SDK, which is not served. With no network it makes the page of
// content asked for itself: ten items of the channel and page, posted to the listener on the main thread as
// the SDK would (an item's hot word is its title); a page below 1 or a channel below 1 is refused through onAdError. Items report their
// impressions ("impression") and clicks ("click") to the status callback of their views.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NativeCPUManager {
    public static final int PAGE_SIZE = 10;

    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    private CPUAdRequest request = new CPUAdRequest.Builder().build();
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    /**
     * The timeout is stored but never read, since this stub makes no request that could time out;
     * the SDK applies it to its content request.
     */
    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    /**
     * showAd is ignored, so a page here holds only content items, while the SDK mixes ads into the
     * page when it is true.
     */
    public void loadAd(int page, int channelId, boolean showAd) {
        Handler main = new Handler(Looper.getMainLooper());
        if (page < 1 || channelId < 1) {
            main.post(() -> listener.onAdError("no content for page " + page + " of channel " + channelId, 1001));
            return;
        }
        List<IBasicCPUData> items = new ArrayList<>(PAGE_SIZE);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        for (int i = 1; i <= PAGE_SIZE; i++) {
            int n = (page - 1) * PAGE_SIZE + i;
            String words = request.keyWords == null ? "" : request.keyWords + " ";
            items.add(new Item("Channel " + channelId + " " + words + "story " + n, appId, time));
        }
        main.post(() -> listener.onAdLoaded(items));
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);
        void onAdError(String message, int code);
        void onDisLikeAdClick(int position, String reason);
        void onExitLp();
        void onLpCustomEventCallBack(HashMap<String, Object> params);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
    }

    static final class Item implements IBasicCPUData {
        private final String title;
        private final String author;
        private final String updateTime;
        private IBasicCPUData.CpuNativeStatusCB callback;

        Item(String title, String author, String updateTime) {
            this.title = title;
            this.author = author;
            this.updateTime = updateTime;
        }

        public String getTitle() { return title; }
        public String getDesc() { return title; }
        public String getAuthor() { return author; }
        public String getUpdateTime() { return updateTime; }
        public String getContentClickUrl() { return ""; }
        public boolean isNeedDownloadApp() { return false; }
        public String getBaiduLogoUrl() { return ""; }
        public String getBrandName() { return ""; }
        public String getHotId() { return ""; }
        public String getHotWord() { return title; }
        /**
         * Items here carry no images (a null image, empty lists and an empty thumb URL), while the
         * SDK's items give the URLs of their pictures.
         */
        public String getImage() { return null; }
        public int getScore() { return 0; }
        public String getType() { return "news"; }
        public List<String> getImageUrls() { return Collections.emptyList(); }
        public List<String> getSmallImageUrls() { return Collections.emptyList(); }
        public String getThumbUrl() { return ""; }

        public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback) {
            this.callback = callback;
            if (callback != null) callback.onNotifyPerformance("impression");
            View.OnClickListener click = this::handleClick;
            if (clickViews != null) for (View v : clickViews) v.setOnClickListener(click);
            if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(click);
        }

        public void handleClick(View view) {
            if (callback != null) callback.onNotifyPerformance("click");
        }

        public void onImpression(View view) {
            if (callback != null) callback.onNotifyPerformance("impression");
        }
    }
}
