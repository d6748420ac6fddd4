package ext.android.view.text

import android.widget.TextView

/** Sets the text colour given by a view attribute; 0 (not set) keeps the theme's colour. */
fun TextView.applyTextColor(color: Int) {
    if (color != 0) setTextColor(color)
}
