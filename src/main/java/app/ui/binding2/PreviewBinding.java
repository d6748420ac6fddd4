/*
 * Abstract binding base for a camera preview screen. It stores the preview progress button, the
 * switch button, the thumbnail RecyclerView, the caption, the control bar, the preview image and
 * an overlay group, all resolved by a concrete subclass and passed in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_camera.widget.PreviewProgressBtn;

/**
 * 视图绑定类
 */
public abstract class PreviewBinding extends ViewDataBinding {
    public static final int rootId = 0;
    public final TextView captionText;
    public final ConstraintLayout controlBar;
    /**
     * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
     */
    public final Group overlayGroup;
    public final PreviewProgressBtn previewButton;
    public final ImageView previewImage;
    public final AppCompatImageButton switchButton;
    public final RecyclerView thumbnailList;

    /**
     * Views arrive by position in an order unlike the field order, so a subclass must keep this
     * exact sequence: the eighth view argument becomes previewImage and the tenth becomes
     * overlayGroup.
     */
    public PreviewBinding(Object bindingComponent, View root, int localFieldCount, PreviewProgressBtn previewButton, AppCompatImageButton switchButton, RecyclerView thumbnailList, TextView captionText, ConstraintLayout controlBar, AppCompatImageView ivFilterPic, AppCompatImageView ivMirror, ImageView previewImage, AppCompatImageView toggleButton, Group overlayGroup) {
        super(bindingComponent, root, localFieldCount);
        this.previewButton = previewButton;
        this.switchButton = switchButton;
        this.thumbnailList = thumbnailList;
        this.captionText = captionText;
        this.controlBar = controlBar;
        this.previewImage = previewImage;
        this.overlayGroup = overlayGroup;
    }
}
