/*
 * Maps the rxa and popup_scenes layouts to their binding classes, both by layout id and by the
 * root tag the data-binding tooling writes. For any other layout it answers null or 0, so another
 * mapper can handle it.
 */
package app.scenes.databinding;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import core.app.ui.main.view.binding.LayoutBinding12;
import lib.scene.app.popup.view.databinding.PopupScenesBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Data-binding mapper of the scene popups' layouts, as the generator writes one for a module. */
public class ScenesBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.rxa) return new LayoutBinding12(component, view);
        if (layoutId == R.layout.popup_scenes) return new PopupScenesBinding(component, view);
        return null;
    }

    /**
     * No layout here has several root views, so the multi-root lookup always answers null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/rxa_0".equals(tag)) return R.layout.rxa;
        if ("layout/popup_scenes_0".equals(tag)) return R.layout.popup_scenes;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
