/*
 * Abstract binding for the camera screen layout: it keeps final references to the seek bar,
 * buttons, preview frame and title view, each assigned once by the constructor from a subclass
 * that finds them in the inflated layout. inflate lets DataBindingUtil create the generated
 * subclass that matches the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_photo.widget.CameraMeasureFrameLayout;

public abstract class CameraBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final AppCompatImageButton closeButton;

    public final ImageButton flashButton;

    public final CameraMeasureFrameLayout previewFrame;

    public final ImageButton galleryButton;

    public final ImageButton settingsButton;

    public final SeekBar seekBar;

    public final ImageButton shutterButton;

    public final TextView titleText;

    public final ImageButton switchButton;

    /**
     * Subclasses pass views in this parameter order; CameraBinding fills them from array slots
     * produced by mapBindings, so a swapped argument would cast the wrong view and throw
     * ClassCastException.
     */
    public CameraBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar seekBar,
        AppCompatImageButton closeButton, ImageButton flashButton, ImageButton shutterButton, ImageButton switchButton,
        ImageView previewView, ImageButton galleryButton, CameraMeasureFrameLayout previewFrame,
        RelativeLayout bottomBar, RelativeLayout topBar, ImageButton settingsButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.closeButton = closeButton;
        this.flashButton = flashButton;
        this.shutterButton = shutterButton;
        this.switchButton = switchButton;
        this.galleryButton = galleryButton;
        this.previewFrame = previewFrame;
        this.settingsButton = settingsButton;
        this.titleText = title;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller must add the
     * returned binding's root view itself.
     */
    public static CameraBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, net.gandroidkuj.ujbctseasy.R.layout.ftw, root, attachToRoot);
    }
}
