/*
 * Turns a layout resource id and its root view into a binding object for one of two layouts. A
 * layout id is first mapped through layoutIndexes to a local index, then the root view's tag is
 * compared with a decoded string for that layout, and on a match a MainBinding or DetailBinding is
 * built. LayoutIdMap gives the reverse lookup from tag name to layout resource id. A further
 * method returns seven other mapper instances. Both tables are filled once in static initializers,
 * and the methods here only read them.
 */
package com.tz.gg.kits;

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

import app.databinding.core.layout.DetailBinding;
import app.databinding.core.layout.MainBinding;
import app.text.codec.bytes.ByteStringDecoder;
import app.text.format.bytes.ByteArrayTextReaderC;

public class DataBinderMapperImpl extends o0oOooOO {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not handled here.
     */
    private static final int LAYOUT_ONW = 1;

    private static final int LAYOUT_RFY = 2;

    /**
     * Keys are layout resource ids and values are the local indexes; the capacity of 2 matches the
     * two entries put below.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(2);

    static {
        layoutIndexes.put(R.layout.onw, LAYOUT_ONW);
        layoutIndexes.put(R.layout.rfy, LAYOUT_RFY);
    }

    @Override
    public ViewDataBinding o000O(o0oOoO0 bindingComponent, View[] views,
            int layoutId) {
        // With no views there is no tag to inspect, so the result is null rather than an
        // exception.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. Even when that tag is present, the method
            // falls through to null, so this overload never builds a binding.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 142));
            }
        }
        return null;
    }

    /**
     * Gives the layout resource id for a tag name, or 0 when the tag is null or not a key of
     * LayoutIdMap.layoutIdsByName.
     */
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
        // For example, R.layout.rfy maps to 2 and takes the LAYOUT_RFY case, while an id missing
        // from the table maps to 0 and the method returns null.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout's root view must carry a tag, so a null tag is an error here
            // instead of a null result.
            if (tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 253));
            }
            switch (localizedLayoutId) {
            case LAYOUT_ONW: {
                // The tag must equal this layout's decoded expected string. Any other tag throws,
                // with the offending tag appended to a decoded message.
                if (ByteStringDecoder.decode(new byte[]{}, 223).equals(tag)) {
                    return new MainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ByteArrayTextReaderC.appendDecoded(new byte[]{}, 7,
                        new StringBuilder(), tag));
            }
            case LAYOUT_RFY: {
                if (StringDecoder.decode(new byte[]{}, 136).equals(tag)) {
                    return new DetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ByteArrayTextReaderC.appendDecoded(new byte[]{}, 45,
                        new StringBuilder(), tag));
            }
            }
        }
        return null;
    }

    @Override
    public List<o0oOooOO> ooO0o0Oo() {
        // A new list is built on each call, and the capacity of 7 matches the seven adds.
        final ArrayList<o0oOooOO> result = new ArrayList<o0oOooOO>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    // Maps layout tag names to layout resource ids.
    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layoutIdsByName;
        static {
            // The keys are decoded once, when the class is initialized, and each is paired with
            // the layout id of the same name.
            String onwTag = StringDecoder.decode(new byte[]{}, 115);
            String rfyTag = StringDecoder.decode(new byte[]{}, 183);
            HashMap<String, Integer> tmpMap = new HashMap<>(2);
            tmpMap.put(onwTag, R.layout.onw);
            tmpMap.put(rfyTag, R.layout.rfy);
            layoutIdsByName = tmpMap;
        }
    }
}
