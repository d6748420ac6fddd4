/*
 * Resolves a color resource to its int value through ContextCompat, on any API level.
 */
package app.module.location.picker.city.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtil {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
