/*
 * Resolves data-binding objects for this module's layouts. A static table turns each of twelve
 * layout resource ids into a case number. The single-view getDataBinder uses that number to pick a
 * binding class, but only after the root view's tag equals the string expected for that layout.
 * getLayoutId maps the other way, from a tag string to a layout id, through the nested LayoutIds
 * table. Both tables are filled in static initializers when the class loads, so they are complete
 * before any method can read them, and collectDependencies returns the mappers of other modules as
 * a list.
 */
package com.mc.cpyr.module_magic_camera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gandroidkuj.ujbctseasy.R;

import base.text.StringDecoder;
import base.binding.DataBindingComponent;
import base.binding.DataBinderMapper;

import app.magic.camera.ui.databinding.LayoutBinding11;
import app.magic.camera.ui.databinding.LayoutBinding12;
import app.magic.camera.ui.databinding.LayoutBinding4;
import app.magic.camera.ui.databinding.LayoutBinding9;
import app.magic.camera.ui.databinding.LayoutBinding2;
import app.magic.camera.ui.databinding.LayoutBinding5;
import app.magic.camera.ui.databinding.LayoutBinding7;
import app.magic.camera.ui.databinding.LayoutBinding10;
import app.magic.camera.ui.databinding.LayoutBinding8;
import app.magic.camera.ui.databinding.LayoutBinding6;
import app.magic.camera.ui.databinding.FeedbackCoroutine;
import app.magic.camera.ui.databinding.BindingConfig;
import app.util.codec.bytes.strings.ByteStringDecoder;
import app.util.text.format.ByteArrayTextReaderC;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each layout resource to its case in the binder switch below
    public static final SparseIntArray layoutIndexes = new SparseIntArray(12);

    static {
        // Case numbers start at 1 because SparseIntArray.get returns 0 for a key that was never
        // put, so a lookup result of 0 means the layout id does not belong to this table.
        layoutIndexes.put(R.layout.kbq, 1);
        layoutIndexes.put(R.layout.t7o, 2);
        layoutIndexes.put(R.layout.x3v, 3);
        layoutIndexes.put(R.layout.q8, 4);
        layoutIndexes.put(R.layout.kjf, 5);
        layoutIndexes.put(R.layout.qtv, 6);
        layoutIndexes.put(R.layout.tm7, 7);
        layoutIndexes.put(R.layout.d58, 8);
        layoutIndexes.put(R.layout.ev9, 9);
        layoutIndexes.put(R.layout.su3, 10);
        layoutIndexes.put(R.layout.rr_, 11);
        layoutIndexes.put(R.layout.fmf, 12);
    }

    /**
     * The view-array variant never builds a binding: it either throws for an untagged root view of
     * a known layout or returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The && chain short-circuits, so views[0] is read only when the array is non-null and
        // non-empty, and the tag check applies only to layouts with a case number above 0.
        if (views != null && views.length != 0 && layoutIndexes.get(layoutId) > 0 && views[0].getTag() == null)
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 35));
        // Every other input returns null, whether it is a null or empty array, a layout id outside
        // the table, or a first view that already has a tag.
        return null;
    }

    /**
     * Turns a tag string back into a layout resource id, with 0 as the answer for anything
     * unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
        // A tag missing from the map gives a null Integer, and the check turns it into 0 instead
        // of failing on unboxing, so an unknown tag and a null tag give the same result.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Returns the binding for one root view, or null when the layout id is not in layoutIndexes.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.q8 yields 4 and selects LayoutBinding4, while an id that was never
        // put yields 0 and skips straight to the final return.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to a case, so it fails
            // with a RuntimeException rather than returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 217));
            }
            // No default branch is needed: layoutIndexes only holds the values 1 to 12, and each
            // case either returns a binding or throws.
            switch(localizedLayoutId) {
                case  1: {
                    // The expected string's equals is called with the tag as its argument, so a
                    // tag that is not an equal String never matches and control falls to the throw
                    // below.
                    if (ByteStringDecoder.decode(new byte[]{}, 15).equals(tag)) {
                        return new FeedbackCoroutine(component, view);
                    }
                    // The actual tag is passed into the message builder, so the exception shows
                    // which value was found on the view.
                    throw new IllegalArgumentException(ByteArrayTextReaderC.buildTagMessage(new byte[]{}, 49, new StringBuilder(), tag));
                }
                case  2: {
                    if (ByteStringDecoder.decode(new byte[]{}, 97).equals(tag)) {
                        return new LayoutBinding2(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.buildTagMessage(new byte[]{}, 140, new StringBuilder(), tag));
                }
                case  3: {
                    if (StringDecoder.decode(new byte[]{}, 13).equals(tag)) {
                        return new BindingConfig(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.buildTagMessage(new byte[]{}, 166, new StringBuilder(), tag));
                }
                case  4: {
                    if (StringDecoder.decode(new byte[]{}, 162).equals(tag)) {
                        return new LayoutBinding4(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.buildTagMessage(new byte[]{}, 144, new StringBuilder(), tag));
                }
                case  5: {
                    if (ByteStringDecoder.decode(new byte[]{}, 119).equals(tag)) {
                        return new LayoutBinding5(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.composeTagMessage(new byte[]{}, 250, new StringBuilder(), tag));
                }
                case  6: {
                    if (ByteStringDecoder.decode(new byte[]{}, 216).equals(tag)) {
                        return new LayoutBinding6(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.composeTagMessage(new byte[]{}, 161, new StringBuilder(), tag));
                }
                case  7: {
                    if (StringDecoder.decode(new byte[]{}, 106).equals(tag)) {
                        return new LayoutBinding7(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.composeTagMessage(new byte[]{}, 45, new StringBuilder(), tag));
                }
                case  8: {
                    if (StringDecoder.decode(new byte[]{}, 123).equals(tag)) {
                        return new LayoutBinding8(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.composeTagMessage(new byte[]{}, 125, new StringBuilder(), tag));
                }
                case  9: {
                    if (ByteStringDecoder.decode(new byte[]{}, 21).equals(tag)) {
                        return new LayoutBinding9(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.buildTagMessage(new byte[]{}, 204, new StringBuilder(), tag));
                }
                case  10: {
                    if (StringDecoder.decode(new byte[]{}, 68).equals(tag)) {
                        return new LayoutBinding10(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.composeTagMessage(new byte[]{}, 222, new StringBuilder(), tag));
                }
                case  11: {
                    if (ByteStringDecoder.decode(new byte[]{}, 23).equals(tag)) {
                        return new LayoutBinding11(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.buildTagMessage(new byte[]{}, 228, new StringBuilder(), tag));
                }
                case  12: {
                    if (StringDecoder.decode(new byte[]{}, 24).equals(tag)) {
                        return new LayoutBinding12(component, view);
                    }
                    throw new IllegalArgumentException(ByteArrayTextReaderC.composeTagMessage(new byte[]{}, 82, new StringBuilder(), tag));
                }
            }
        }
        // Reached only when localizedLayoutId is 0, that is, when the layout id is not in
        // layoutIndexes.
        return null;
    }

    /**
     * Builds a new list of mapper instances from other packages on every call, in the fixed order
     * written below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 18 equals the number of add calls that follow, so the list never
        // has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the tag-string to layout-id table that getLayoutId reads.
     */
    public static class LayoutIds {

        /**
         * Keys are strings decoded once while the class loads, and values are layout resource ids
         * from R.layout.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(12);

        static {
            // Each key is decoded in this static block, so getLayoutId only does a hash lookup and
            // never decodes on a call.
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 136), R.layout.kbq);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 194), R.layout.t7o);
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 187), R.layout.x3v);
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 221), R.layout.q8);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 8), R.layout.kjf);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 102), R.layout.qtv);
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 104), R.layout.tm7);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 194), R.layout.d58);
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 128), R.layout.ev9);
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 41), R.layout.su3);
            layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{}, 200), R.layout.rr_);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 30), R.layout.fmf);
        }
    }
}
