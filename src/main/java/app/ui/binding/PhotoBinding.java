/*
 * Abstract binding for a photo screen. The constructor sets final references to an action button,
 * a back button, a PhotoView and a title text once. photoModel holds a
 * PictureActivity.RetryListener, which reaches the subclass through setPhotoModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.wuzy.photoviewex.PhotoView;

import photo.picture.PictureActivity;

public abstract class PhotoBinding extends ViewDataBinding {
    /**
     * Unlike the view fields this is mutable; it is meant to be assigned through setPhotoModel,
     * not the constructor.
     */
    public PictureActivity.RetryListener photoModel;

    public final AppCompatImageButton actionButton;

    public final ImageButton backButton;

    public final PhotoView photoView;

    public final TextView titleText;

    public PhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View materialToolbar3, AppCompatImageButton appCompatImageButton2, ImageButton backButton, PhotoView photo,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = appCompatImageButton2;
        this.backButton = backButton;
        this.photoView = photo;
        this.titleText = title;
    }

    public abstract void setPhotoModel(PictureActivity.RetryListener photoModel);
}
