/*
 * Abstract binding base for the wallpaper_set layout that stores its four text views. Concrete
 * subclasses resolve the views and pass them in, and the static inflate asks DataBindingUtil for
 * the binding mapped to that layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import net.gandroidkuj.ujbctseasy.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * 视图绑定类
 */
public abstract class TitleBarBinding extends ViewDataBinding {
    public static final int rootId = 0;
    public final AppCompatTextView actionText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Parameter order is action, detail, subtitle, title, which differs from the field order.
     * Subclasses such as TextsBinding must match this order by position.
     */
    public TitleBarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView actionText, AppCompatTextView detailText, AppCompatTextView subtitleText, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.detailText = detailText;
    }

    /**
     * The generic result is cast to TitleBarBinding, so the binding mapped to wallpaper_set must
     * extend it or the call throws a cast error.
     */
    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wallpaper_set, root, attachToRoot);
    }
}
