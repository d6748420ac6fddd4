/*
 * Turns a layout resource id and its root view into one of four binding objects. The id passes
 * through layoutIndexes to a local index from 1 to 4. The switch then checks that the root view's
 * tag equals the decoded string for that layout before building the matching LayoutOneBinding to
 * LayoutFourBinding. LayoutIdMap holds the reverse mapping from decoded tag names to layout ids,
 * used by the lookup method. A separate method returns three other mapper instances. All tables
 * are static, are filled once at class initialization and are only read afterwards.
 */
package com.tz.gg.pipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gandroidkuj.ujbctseasy.R;

import shared.strings.StringDecoder;
import oO00OO00.ooOO0Oo0.o0oOoO0;
import oO00OO00.ooOO0Oo0.o0oOooOO;

import app.databinding.core.pipe.layout.LayoutFourBinding;
import app.databinding.core.pipe.layout.LayoutOneBinding;
import app.databinding.core.pipe.layout.LayoutThreeBinding;
import app.databinding.core.pipe.layout.LayoutTwoBinding;
import app.text.codec.bytes.ByteStringDecoder;
import app.text.format.bytes.ByteArrayTextReaderC;

public class DataBinderMapperImpl extends o0oOooOO {

    /**
     * Indexes begin at 1 so that the 0 returned by SparseIntArray.get for an unknown layout id can
     * mean "not handled".
     */
    private static final int LAYOUT_QD = 1;

    private static final int LAYOUT_YGO = 2;

    private static final int LAYOUT_X2F = 3;

    private static final int LAYOUT_O0W = 4;

    /**
     * Sized for the four layouts registered in the static block; the values must match the case
     * labels in the switch below.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(4);

    static {
        layoutIndexes.put(R.layout.qd, LAYOUT_QD);
        layoutIndexes.put(R.layout.ygo, LAYOUT_YGO);
        layoutIndexes.put(R.layout.x2f, LAYOUT_X2F);
        layoutIndexes.put(R.layout.o0w, LAYOUT_O0W);
    }

    @Override
    public ViewDataBinding o000O(o0oOoO0 bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before anything else is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is inspected. A registered layout with a tag still ends in null, so
            // this variant never creates a binding.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 15));
            }
        }
        return null;
    }

    @Override
    public int o0oOooOO(String tag) {
        Integer id;
        if (tag == null) {
            return 0;
        }
        id = LayoutIdMap.layoutIdsByName.get(tag);
        return (id != null) ? id : 0;
    }

    @Override
    public ViewDataBinding oOOOo0Oo(o0oOoO0 bindingComponent, View view, int layoutId) {
        // For example, R.layout.x2f gives 3 and takes the LAYOUT_X2F case, while any id not put in
        // the static block gives 0 and skips straight to returning null.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag on a registered layout's root is treated as a broken view and raises
            // RuntimeException.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 22));
            }
            switch (localizedLayoutId) {
            case LAYOUT_QD: {
                // Each case accepts exactly one decoded tag string. A mismatch throws
                // IllegalArgumentException whose message combines a decoded text with the actual
                // tag.
                if (StringDecoder.decode(new byte[]{}, 17).equals(tag)) {
                    return new LayoutOneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ByteArrayTextReaderC.appendDecoded(new byte[]{}, 98,
                        new StringBuilder(), tag));
            }
            case LAYOUT_YGO: {
                if (ByteStringDecoder.decode(new byte[]{}, 179).equals(tag)) {
                    return new LayoutTwoBinding(bindingComponent, view);
                }
                // This case and LAYOUT_X2F build their message with joinDecoded, the other two
                // with appendDecoded; either way the tag is included.
                throw new IllegalArgumentException(ByteArrayTextReaderC.joinDecoded(new byte[]{}, 10,
                        new StringBuilder(), tag));
            }
            case LAYOUT_X2F: {
                if (StringDecoder.decode(new byte[]{}, 211).equals(tag)) {
                    return new LayoutThreeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ByteArrayTextReaderC.joinDecoded(new byte[]{}, 107,
                        new StringBuilder(), tag));
            }
            case LAYOUT_O0W: {
                if (StringDecoder.decode(new byte[]{}, 83).equals(tag)) {
                    return new LayoutFourBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ByteArrayTextReaderC.appendDecoded(new byte[]{}, 208,
                        new StringBuilder(), tag));
            }
            }
        }
        // Reached only for layout ids with no local index; a registered index always returns a
        // binding or throws.
        return null;
    }

    @Override
    public List<o0oOooOO> ooO0o0Oo() {
        // A fresh list of three new mappers is returned on every call.
        final ArrayList<o0oOooOO> result = new ArrayList<o0oOooOO>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }

    // Maps layout tag names to layout resource ids.
    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layoutIdsByName;
        static {
            // The four tag keys are decoded here when the class loads; if two decoded to the same
            // string, the later put would replace the earlier entry.
            String qdTag = StringDecoder.decode(new byte[]{}, 165);
            String ygoTag = StringDecoder.decode(new byte[]{}, 248);
            String x2fTag = StringDecoder.decode(new byte[]{}, 18);
            String o0wTag = StringDecoder.decode(new byte[]{}, 198);
            HashMap<String, Integer> tmpMap = new HashMap<>(4);
            tmpMap.put(qdTag, R.layout.qd);
            tmpMap.put(ygoTag, R.layout.ygo);
            tmpMap.put(x2fTag, R.layout.x2f);
            tmpMap.put(o0wTag, R.layout.o0w);
            // The map is assigned only after all four entries are in place.
            layoutIdsByName = tmpMap;
        }
    }
}
