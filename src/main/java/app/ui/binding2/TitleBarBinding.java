package app.ui.binding2;

import android.view.View;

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

    public TitleBarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView actionText, AppCompatTextView detailText, AppCompatTextView subtitleText, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.detailText = detailText;
    }
}
