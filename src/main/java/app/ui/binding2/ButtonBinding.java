package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import support.binding.DataBindingComponent;

import net.gandroidkuj.ujbctseasy.R;

/**
 * 视图绑定类
 */
public class ButtonBinding extends ButtonBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout container;
    public long pendingFlags;

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void oOOOo0oo() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean o0OOOoo0() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public void oOoo0ooO() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        ooooo00();
    }

    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1]);
        this.pendingFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        root.setTag(R.id.bim, this);
        oOoo0ooO();
    }

    static {
        VIEW_IDS.put(R.id.ci, 1);
    }
}
