// Stand-in for the Baidu Mobads content (CPU) SDK, which is not served: the parameters of a content request.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUAdRequest {
    public final CpuLpFontSize lpFontSize;
    public final int downloadAppConfirmPolicy;
    public final String customUserId;
    public final int listScene;
    public final String keyWords;
    public final Map<String, String> extras;

    CPUAdRequest(Builder builder) {
        lpFontSize = builder.lpFontSize;
        downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
        customUserId = builder.customUserId;
        listScene = builder.listScene;
        keyWords = builder.keyWords;
        extras = new HashMap<>(builder.extras);
    }

    public static class Builder {
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private int downloadAppConfirmPolicy;
        private String customUserId = "";
        private int listScene;
        private String keyWords;
        private final Map<String, String> extras = new HashMap<>();

        public Builder setLpFontSize(CpuLpFontSize size) {
            lpFontSize = size;
            return this;
        }

        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setListScene(int scene) {
            listScene = scene;
            return this;
        }

        public Builder setKeyWords(String words) {
            keyWords = words;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
