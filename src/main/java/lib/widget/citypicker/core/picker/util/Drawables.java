package lib.widget.citypicker.core.picker.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** The picker's plain drawables: a solid shape in the colour given. */
public class Drawables {
    public static Drawable create(Context context, int color) {
        return new ColorDrawable(color);
    }
}
