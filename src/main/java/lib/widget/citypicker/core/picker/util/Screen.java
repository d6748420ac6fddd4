package lib.widget.citypicker.core.picker.util;

/** The screen's measures, kept once measured (0 until then). */
public class Screen {
    public static int statusBarHeight;
    public static int screenWidth;
}
