/*
 * Click listener that turns a stored action code into one of two ways of leaving the picture
 * screen, reached through the host's photoModel. Each click casts the host to BindingConfig and,
 * when photoModel is set, passes decoded strings to EventDispatcher and FaceConfig before
 * finishing the activity. Only code 2 also calls EventLogger and navigates.
 */
package app.ui.nav;

import android.view.View;

import app.cache.mapping.EventDispatcher;
import app.camera.face.FaceConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import app.base.log.EventLogger;
import app.text.StringCipher;
import app.ui.binding.BindingConfig;
import app.ui.binding.PhotoBinding;
import photo.picture.PictureActivity;
import support.text.StringDecoder;

import java.util.Objects;

/**
 * 点击事件监听器
 */
public final class NavClickListener implements View.OnClickListener {

    /**
     * Must be a BindingConfig by click time, since onClick casts it.
     */
    public final NavHost host;

    /**
     * Selects the branch in onClick; codes other than 1 and 2 make a click do nothing.
     */
    public final int action;

    public NavClickListener(NavHost host,
                            int action) {
        this.host = host;
        this.action = action;
    }

    /**
     * 点击监听
     *
     * @param view 点击目标视图
     */
    @Override
    public void onClick(View view) {
        NavHost host = this.host;
        int id = this.action;
        // Throws ClassCastException when the host is not a BindingConfig.
        PhotoBinding config = (BindingConfig) host;
        Objects.requireNonNull(config);
        // 1：记录事件后关闭页面；2：记录事件、跳转页面后关闭
        switch (id) {
            case 1:
                PictureActivity.RetryListener listener = config.photoModel;
                // A null photoModel skips the whole branch, so the click has no effect.
                if (listener != null) {
                    Objects.requireNonNull(listener);
                    EventDispatcher.INSTANCE.log(StringCipher.decode(new byte[]{}, 94));
                    FaceConfig.INSTANCE.export(StringCipher.decode(new byte[]{}, 116));
                    listener.activity.finish();
                }
                break;
            case 2:
                PictureActivity.RetryListener pictureModel = config.photoModel;
                if (pictureModel != null) {
                    Objects.requireNonNull(pictureModel);
                    EventLogger.log(StringCipher.decode(new byte[]{}, 223));
                    // This string is decoded by StringDecoder; the other strings in this branch
                    // use StringCipher.
                    EventDispatcher.INSTANCE.log(StringDecoder.decode(new byte[]{}, 90));
                    FaceConfig.INSTANCE.export(StringCipher.decode(new byte[]{}, 75));
                    PictureActivity activity = pictureModel.activity;
                    Objects.requireNonNull(activity);
                    // Builds the route from a decoded path, attaches the activity's picturePath
                    // under a decoded key and navigates. Finishing comes after, so the next screen
                    // is started before this one closes.
                    ARouter.getInstance().build(StringCipher.decode(new byte[]{}, 21)).withString(StringCipher.decode(new byte[]{}, 133), activity.picturePath).navigation();
                    activity.finish();
                }
        }
    }

    /**
     * 点击事件宿主接口
     */
    public interface NavHost {
    }

}
