package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import support.binding.DataBindingComponent;

import net.gandroidkuj.ujbctseasy.R;

/**
 * 视图绑定类
 */
public class LottieBinding extends AnimationBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long pendingFlags;
    public final ConstraintLayout root;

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

    public LottieBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private LottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (AppCompatTextView) bindings[2]);
        this.pendingFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        root.setTag(R.id.bim, this);
        oOoo0ooO();
    }

    static {
        VIEW_IDS.put(R.id.h6o, 1);
        VIEW_IDS.put(R.id.vfz, 2);
    }
}
