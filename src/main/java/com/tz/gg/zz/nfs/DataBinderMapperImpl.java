/*
 * Resolves data-binding objects for this module's 23 layouts. A layout resource id is first turned
 * into a local index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that index,
 * checks the root view's tag against a decoded expected string, and either constructs the matching
 * binding class or throws. getLayoutId works the other way, turning a tag string into a resource
 * id through LayoutIdMap. Both tables are filled in static initializers, so they are complete
 * before any lookup reads them, and collectDependencies hands out mappers from other packages.
 */
package com.tz.gg.zz.nfs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gandroidkuj.ujbctseasy.R;

import lib.text.StringDecoder;
import lib.binding.DataBindingComponent;
import lib.binding.DataBinderMapper;

import core.util.codec.bytes.text.ByteStringDecoder;
import core.util.format.text.ByteArrayTextReaderC;

import core.app.ui.main.view.binding.AdConfig;
import core.app.ui.main.view.binding.AdLogHolder;
import core.app.ui.main.view.binding.ActionClickListener;
import core.app.ui.main.view.binding.BindingConfig;
import core.app.ui.main.view.binding.CacheConfig;
import core.app.ui.main.view.binding.FrameViewHolder;
import core.app.ui.main.view.binding.LayoutBinding1;
import core.app.ui.main.view.binding.LayoutBinding2;
import core.app.ui.main.view.binding.LayoutBinding8;
import core.app.ui.main.view.binding.LayoutBinding9;
import core.app.ui.main.view.binding.LayoutBinding10;
import core.app.ui.main.view.binding.LayoutBinding11;
import core.app.ui.main.view.binding.LayoutBinding12;
import core.app.ui.main.view.binding.LayoutBinding13;
import core.app.ui.main.view.binding.LayoutBinding14;
import core.app.ui.main.view.binding.LayoutBinding15;
import core.app.ui.main.view.binding.LayoutBinding16;
import core.app.ui.main.view.binding.LayoutBinding18;
import core.app.ui.main.view.binding.LayoutBinding19;
import core.app.ui.main.view.binding.LayoutBinding20;
import core.app.ui.main.view.binding.LayoutBinding21;
import core.app.ui.main.view.binding.LayoutBinding22;
import core.app.ui.main.view.binding.LayoutBinding23;

/**
 * Holds no instance state, because every table is static, so any number of instances behave the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices run from 1 to 23 with no gaps. 0 is left unused because SparseIntArray.get
     * returns 0 for a missing key, and getDataBinder treats that 0 as an unknown layout.
     */
    private static final int LAYOUT_EQ0 = 1;
    private static final int LAYOUT_PGB = 2;
    private static final int LAYOUT_QOL = 3;
    private static final int LAYOUT_S6Z = 4;
    private static final int LAYOUT_Y56 = 5;
    private static final int LAYOUT_SAF = 6;
    private static final int LAYOUT_S8E = 7;
    private static final int LAYOUT_SYT = 8;
    private static final int LAYOUT_OA2 = 9;
    private static final int LAYOUT_Z1B = 10;
    private static final int LAYOUT_CAW = 11;
    private static final int LAYOUT_RXA = 12;
    private static final int LAYOUT_COY = 13;
    private static final int LAYOUT_ESF = 14;
    private static final int LAYOUT_F6X = 15;
    private static final int LAYOUT_J9Q = 16;
    private static final int LAYOUT_WKA = 17;
    private static final int LAYOUT_DFE = 18;
    private static final int LAYOUT_X0V = 19;
    private static final int LAYOUT_D4E = 20;
    private static final int LAYOUT_LZY = 21;
    private static final int LAYOUT_LYW = 22;
    private static final int LAYOUT_YBK = 23;

    // Maps layout resource ids to the local index used by the switch below
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

    static {
        // Adding a layout takes four matching edits: a new index constant, a put here, a case in
        // getDataBinder and an entry in LayoutIdMap. If the put here is left out, the layout's id
        // maps to 0 and getDataBinder returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eq0, LAYOUT_EQ0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pgb, LAYOUT_PGB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qol, LAYOUT_QOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s6z, LAYOUT_S6Z);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y56, LAYOUT_Y56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.saf, LAYOUT_SAF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s8e, LAYOUT_S8E);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.syt, LAYOUT_SYT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa2, LAYOUT_OA2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z1b, LAYOUT_Z1B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.caw, LAYOUT_CAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rxa, LAYOUT_RXA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coy, LAYOUT_COY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.esf, LAYOUT_ESF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f6x, LAYOUT_F6X);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j9q, LAYOUT_J9Q);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wka, LAYOUT_WKA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfe, LAYOUT_DFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x0v, LAYOUT_X0V);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d4e, LAYOUT_D4E);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lzy, LAYOUT_LZY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lyw, LAYOUT_LYW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ybk, LAYOUT_YBK);
    }

    /**
     * Builds the binding for a single root view in two steps: the layout id is mapped to a local
     * index, and for a known index the view's tag must equal the string expected for that layout.
     * A layoutId absent from the lookup gives index 0, skips every check and returns null. A known
     * layout whose root has no tag throws RuntimeException, and one whose tag differs throws
     * IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Yields 0 when layoutId is not among the 23 registered ids.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known, so views belonging to unregistered
            // layouts are never inspected here.
            final Object tag = view.getTag();
            if(tag == null) {
                // A registered layout whose root view carries no tag cannot be matched to a
                // binding, so the call fails here instead of falling through to null.
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 253));
            }
            // Every case has the same shape. equals is called on the decoded string rather than on
            // tag, so tag may be of any type, and a non-String tag simply fails the match instead
            // of throwing.
            switch(localizedLayoutId) {
                case  LAYOUT_EQ0: {
                    // The expected tag is decoded again on every call, not cached.
                    if(ByteStringDecoder.decode(new byte[]{}, 49).equals(tag)) {
                        return new LayoutBinding1(component, view);
                    }
                    // The exception message is built by describeMismatch from the decoder input, a
                    // fresh StringBuilder and the actual tag.
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatch(new byte[]{}, 20, new StringBuilder(), tag));
                }
                case  LAYOUT_PGB: {
                    if(StringDecoder.decode(new byte[]{}, 205).equals(tag)) {
                        return new LayoutBinding2(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatch(new byte[]{}, 140, new StringBuilder(), tag));
                }
                case  LAYOUT_QOL: {
                    if(StringDecoder.decode(new byte[]{}, 135).equals(tag)) {
                        // Not every index yields a LayoutBindingN class. This case builds
                        // BindingConfig, and the S6Z, Y56, SAF, S8E and WKA cases likewise build
                        // AdConfig, CacheConfig, FrameViewHolder, ActionClickListener and
                        // AdLogHolder.
                        return new BindingConfig(component, view);
                    }
                    // Here the message comes from describeMismatchAt, which takes the same four
                    // kinds of arguments. Cases alternate between this helper and
                    // describeMismatch.
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 251, new StringBuilder(), tag));
                }
                case  LAYOUT_S6Z: {
                    if(ByteStringDecoder.decode(new byte[]{}, 77).equals(tag)) {
                        return new AdConfig(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 251, new StringBuilder(), tag));
                }
                case  LAYOUT_Y56: {
                    if(StringDecoder.decode(new byte[]{}, 53).equals(tag)) {
                        return new CacheConfig(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 14, new StringBuilder(), tag));
                }
                case  LAYOUT_SAF: {
                    if(ByteStringDecoder.decode(new byte[]{}, 223).equals(tag)) {
                        return new FrameViewHolder(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 218, new StringBuilder(), tag));
                }
                case  LAYOUT_S8E: {
                    if(ByteStringDecoder.decode(new byte[]{}, 250).equals(tag)) {
                        return new ActionClickListener(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatch(new byte[]{}, 180, new StringBuilder(), tag));
                }
                case  LAYOUT_SYT: {
                    if(ByteStringDecoder.decode(new byte[]{}, 243).equals(tag)) {
                        // Binding class numbers follow the local index, so LAYOUT_SYT is 8 and
                        // builds LayoutBinding8. The exceptions are the indices that build a
                        // differently named class, which leaves gaps in the numbering.
                        return new LayoutBinding8(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 108, new StringBuilder(), tag));
                }
                case  LAYOUT_OA2: {
                    if(StringDecoder.decode(new byte[]{}, 33).equals(tag)) {
                        return new LayoutBinding9(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 252, new StringBuilder(), tag));
                }
                case  LAYOUT_Z1B: {
                    if(ByteStringDecoder.decode(new byte[]{}, 163).equals(tag)) {
                        return new LayoutBinding10(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 12, new StringBuilder(), tag));
                }
                case  LAYOUT_CAW: {
                    if(ByteStringDecoder.decode(new byte[]{}, 183).equals(tag)) {
                        return new LayoutBinding11(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 57, new StringBuilder(), tag));
                }
                case  LAYOUT_RXA: {
                    if(StringDecoder.decode(new byte[]{}, 202).equals(tag)) {
                        return new LayoutBinding12(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 230, new StringBuilder(), tag));
                }
                case  LAYOUT_COY: {
                    if(ByteStringDecoder.decode(new byte[]{}, 231).equals(tag)) {
                        return new LayoutBinding13(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatch(new byte[]{}, 86, new StringBuilder(), tag));
                }
                case  LAYOUT_ESF: {
                    if(ByteStringDecoder.decode(new byte[]{}, 241).equals(tag)) {
                        return new LayoutBinding14(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 88, new StringBuilder(), tag));
                }
                case  LAYOUT_F6X: {
                    if(StringDecoder.decode(new byte[]{}, 183).equals(tag)) {
                        return new LayoutBinding15(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatch(new byte[]{}, 164, new StringBuilder(), tag));
                }
                case  LAYOUT_J9Q: {
                    if(StringDecoder.decode(new byte[]{}, 42).equals(tag)) {
                        return new LayoutBinding16(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatch(new byte[]{}, 44, new StringBuilder(), tag));
                }
                case  LAYOUT_WKA: {
                    if(ByteStringDecoder.decode(new byte[]{}, 142).equals(tag)) {
                        // AdLogHolder sits at index 17, which is why no LayoutBinding17 appears in
                        // the sequence.
                        return new AdLogHolder(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatch(new byte[]{}, 139, new StringBuilder(), tag));
                }
                case  LAYOUT_DFE: {
                    if(ByteStringDecoder.decode(new byte[]{}, 205).equals(tag)) {
                        return new LayoutBinding18(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 183, new StringBuilder(), tag));
                }
                case  LAYOUT_X0V: {
                    if(StringDecoder.decode(new byte[]{}, 228).equals(tag)) {
                        return new LayoutBinding19(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatch(new byte[]{}, 56, new StringBuilder(), tag));
                }
                case  LAYOUT_D4E: {
                    if(ByteStringDecoder.decode(new byte[]{}, 73).equals(tag)) {
                        return new LayoutBinding20(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 164, new StringBuilder(), tag));
                }
                case  LAYOUT_LZY: {
                    if(StringDecoder.decode(new byte[]{}, 29).equals(tag)) {
                        return new LayoutBinding21(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatchAt(new byte[]{}, 245, new StringBuilder(), tag));
                }
                case  LAYOUT_LYW: {
                    if(StringDecoder.decode(new byte[]{}, 199).equals(tag)) {
                        return new LayoutBinding22(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatch(new byte[]{}, 152, new StringBuilder(), tag));
                }
                case  LAYOUT_YBK: {
                    if(StringDecoder.decode(new byte[]{}, 99).equals(tag)) {
                        return new LayoutBinding23(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.describeMismatch(new byte[]{}, 51, new StringBuilder(), tag));
                }
            }
        }
        // Reached only for an unregistered layout id, because each of the 23 known indices either
        // returns a binding or throws.
        return null;
    }

    /**
     * Variant for a binding that spans several root views. A null or empty array returns null
     * before any lookup, so views[0] cannot go out of bounds below. For a registered layout the
     * first view's tag must still be non-null, or RuntimeException is thrown. No case here builds
     * a binding from an array, so every other path returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the rest of the array is not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 9));
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id. Null and unknown tags both give 0
     * instead of throwing, the same "not found" value the index table uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unboxing a null Integer would throw NullPointerException, so tmpVal is checked before it
        // is returned as int.
        final Integer tmpVal = LayoutIdMap.layoutNames.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Each call builds a new list holding fresh instances of thirteen mappers from other packages,
     * in the order written. The initial capacity of 13 matches that count, so the list never has
     * to grow. A caller that keeps the result avoids recreating these objects.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.dn.wc.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.vig.ads.embed.DataBinderMapperImpl());
        return result;
    }

    // Maps layout tag names to layout resource ids
    public static class LayoutIdMap  {

        /**
         * Keys are decoded tag strings and values are R.layout ids. The capacity of 23 matches the
         * number of puts below.
         */
        public static final HashMap<String, Integer> layoutNames = new HashMap<String, Integer>(23);

        static {
            // Each entry pairs a decoded tag with one of the layouts registered in
            // INTERNAL_LAYOUT_ID_LOOKUP. A tag without an entry here makes getLayoutId return 0
            // for it.
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 110), R.layout.eq0);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 28), R.layout.pgb);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 216), R.layout.qol);
            layoutNames.put(StringDecoder.decode(new byte[]{}, 193), R.layout.s6z);
            layoutNames.put(StringDecoder.decode(new byte[]{}, 72), R.layout.y56);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 2), R.layout.saf);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 89), R.layout.s8e);
            layoutNames.put(StringDecoder.decode(new byte[]{}, 77), R.layout.syt);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 126), R.layout.oa2);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 220), R.layout.z1b);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 107), R.layout.caw);
            layoutNames.put(StringDecoder.decode(new byte[]{}, 181), R.layout.rxa);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 250), R.layout.coy);
            layoutNames.put(StringDecoder.decode(new byte[]{}, 190), R.layout.esf);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 146), R.layout.f6x);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 137), R.layout.j9q);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 200), R.layout.wka);
            layoutNames.put(StringDecoder.decode(new byte[]{}, 228), R.layout.dfe);
            layoutNames.put(StringDecoder.decode(new byte[]{}, 232), R.layout.x0v);
            layoutNames.put(StringDecoder.decode(new byte[]{}, 194), R.layout.d4e);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 107), R.layout.lzy);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 14), R.layout.lyw);
            layoutNames.put(ByteStringDecoder.decode(new byte[]{}, 245), R.layout.ybk);
        }
    }
}
