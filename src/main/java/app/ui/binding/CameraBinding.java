/*
 * Concrete camera layout binding. The static table maps twelve child view ids to slots 1 to 12 of
 * the array that mapBindings fills, with slot 0 holding the root, and the private constructor
 * casts those slots into the base fields. The layout has no variables and no observed fields, so
 * binding reduces to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_photo.widget.CameraMeasureFrameLayout;

import net.gandroidkuj.ujbctseasy.R;

import androidx.databinding.DataBindingComponent;

public class CameraBinding extends CameraBaseBinding {
    /**
     * Values are indexes into the views array; index 0 is left for the root layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final ConstraintLayout rootView;
    /**
     * Nonzero means bindings are pending; it is only read and written under this object's lock.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.jz5, 1);
        VIEW_IDS.put(R.id.cwc, 2);
        VIEW_IDS.put(R.id.le6, 3);
        VIEW_IDS.put(com.qq.e.R.id.title, 4);
        VIEW_IDS.put(R.id.s9u, 5);
        VIEW_IDS.put(R.id.fz1, 6);
        VIEW_IDS.put(R.id.kus, 7);
        VIEW_IDS.put(R.id.ky, 8);
        VIEW_IDS.put(R.id.las, 9);
        VIEW_IDS.put(R.id.v8y, 10);
        VIEW_IDS.put(R.id.uqy, 11);
        VIEW_IDS.put(R.id.irz, 12);
    }

    public CameraBinding(DataBindingComponent component, View root) {
        // 13 slots cover the root plus the twelve ids in VIEW_IDS; null means the layout has no
        // included layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, VIEW_IDS));
    }

    private CameraBinding(DataBindingComponent component, View root, Object[] views) {
        // Slot indexes follow VIEW_IDS, so the view whose id is stored with value 9 becomes the
        // seek bar and value 4 becomes the title.
        super(component, root, 0, (SeekBar) views[9], (AppCompatImageButton) views[3], (ImageButton) views[11],
            (ImageButton) views[6], (ImageButton) views[12], (ImageView) views[7], (ImageButton) views[10],
            (CameraMeasureFrameLayout) views[1], (RelativeLayout) views[8], (RelativeLayout) views[2],
            (ImageButton) views[5], (TextView) views[4]);
        rootView = (ConstraintLayout) views[0];
        rootView.setTag(null);
        // Tagging the root with this binding lets it be found again from the view.
        root.setTag(R.id.bim, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
