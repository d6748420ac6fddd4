// Stand-in for the Baidu Mobads content (CPU) SDK, which is not served: the font size of its landing pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
