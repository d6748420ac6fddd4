/*
 * Abstract data-binding base for the wallpaper_animation layout. It keeps the Lottie animation
 * view that a concrete subclass resolves and passes in. The static inflate lets DataBindingUtil
 * build that subclass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import net.gandroidkuj.ujbctseasy.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public static final int rootId = 0;

    public AnimationBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView, AppCompatTextView txtContent) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
    }

    /**
     * DataBindingUtil.inflate is generic, so whatever binding is mapped to wallpaper_animation is
     * cast to AnimationBinding here; a mapping to an unrelated type fails with a cast error.
     */
    public static AnimationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wallpaper_animation, root, attachToRoot);
    }
}
