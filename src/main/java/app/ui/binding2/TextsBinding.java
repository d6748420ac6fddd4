package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import support.binding.DataBindingComponent;

import net.gandroidkuj.ujbctseasy.R;

/**
 * 视图绑定类
 */
public class TextsBinding extends TitleBarBinding {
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

    public TextsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private TextsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.pendingFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        root.setTag(R.id.bim, this);
        oOoo0ooO();
    }

    static {
        VIEW_IDS.put(R.id.i5v, 1);
        VIEW_IDS.put(R.id.am4, 2);
        VIEW_IDS.put(R.id.r6x, 3);
        VIEW_IDS.put(R.id.j4j, 4);
    }
}
