// Stand-in for the Baidu Mobads content (CPU) SDK, which is not served: one content item of a loaded page.
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.List;

public interface IBasicCPUData {
    String getTitle();
    String getDesc();
    String getAuthor();
    String getUpdateTime();
    String getContentClickUrl();
    boolean isNeedDownloadApp();
    String getBaiduLogoUrl();
    String getBrandName();
    String getHotId();
    String getHotWord();
    String getImage();
    int getScore();
    String getType();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();
    String getThumbUrl();

    /** Binds the item's views; the callback hears its impressions and clicks. */
    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);

    void handleClick(View view);

    void onImpression(View view);

    interface CpuNativeStatusCB {
        void onNotifyPerformance(String event);
        void onAdStatusChanged(String desc, int status);
        void onPrivacyLpClose();
        void onPrivacyClick();
        void onPermissionShow();
        void onPermissionClose();
        void onAdDownloadWindowShow();
    }
}
