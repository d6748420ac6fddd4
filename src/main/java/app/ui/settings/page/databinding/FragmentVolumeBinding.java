/*
 * Typed handle for the volume settings layout: it holds the confirm label, three level views and
 * the seek bar as final fields. inflate hands the layout to DataBindingUtil, which builds the
 * concrete binding and passes the located views up through the constructor.
 */
package app.ui.settings.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

public abstract class FragmentVolumeBinding extends ViewDataBinding {
    public final TextView btnConfirm;
    public final View level0Layout;
    public final View level1Layout;
    public final View level2Layout;
    public final SeekBar seekBar;

    /**
     * Subclasses pass views already found in the inflated tree, and the fields are never
     * reassigned after this.
     */
    protected FragmentVolumeBinding(Object bindingComponent, View root, int localFieldCount, TextView btnConfirm,
            View level0Layout, View level1Layout, View level2Layout, SeekBar seekBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.level0Layout = level0Layout;
        this.level1Layout = level1Layout;
        this.level2Layout = level2Layout;
        this.seekBar = seekBar;
    }

    /**
     * With attachToRoot true the new tree is also added to root, and the binding is returned
     * either way.
     */
    public static FragmentVolumeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_volume, root, attachToRoot);
    }
}
