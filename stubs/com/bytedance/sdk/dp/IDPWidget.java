// Stand-in for the ByteDance content (DP) SDK, which is not served: a created widget and its page.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
