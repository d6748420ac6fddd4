/*
 * Resolves data-binding classes for six layouts in this module and lists the mappers of other
 * modules that the binding framework also consults. layoutCodes turns a layout resource id into a
 * code from 1 to 6, and the single-view getDataBinder uses that code to check the root view's tag
 * and construct the matching binding class. getLayoutId goes the other way, from a tag string to a
 * layout id, through LayoutTagMap. Both tables are static and filled once when their class
 * initializes.
 */
package com.mc.cpyr.module_wallpaper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gandroidkuj.ujbctseasy.R;

import lib.text.KeyedStringDecoder;
import lib.databinding.DataBindingComponent;
import lib.databinding.DataBinderMapper;

import app.text.decode.bytes.core.StringDecoder;
import app.text.format.message.ByteArrayTextReaderC;

import app.ui.wallpaper.view.binding.BindingConfig;
import app.ui.binding2.ButtonBinding;
import app.ui.binding2.LottieBinding;
import app.ui.binding2.RecyclerOnlyBinding;
import app.ui.binding2.TabPagerBinding;
import app.ui.binding2.TextsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each value is the switch branch in getDataBinder. SparseIntArray.get returns 0 for an id
     * that is not present, so a result of 0 or less means the layout does not belong to this
     * mapper.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(6);

    static {
        layoutCodes.put(R.layout.g8e, 1);
        layoutCodes.put(R.layout.k7z, 2);
        layoutCodes.put(R.layout.a02, 3);
        layoutCodes.put(R.layout.kvr, 4);
        layoutCodes.put(R.layout.x5s, 5);
        layoutCodes.put(R.layout.b1f, 6);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalId) {
        // A null or empty array returns null before views[0] is read, so no index exception can
        // occur.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the six registered layout ids get past this check; any other id returns null.
        if (layoutCodes.get(internalId) <= 0) {
            return null;
        }

        // Only the first view's tag is examined.
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 207));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag that is not in the map gives null, which is turned into 0 instead of being
        // unboxed.
        Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
        // For example, passing R.layout.kvr gives code 4, which goes to the branch that builds
        // TabPagerBinding.
        int count = layoutCodes.get(internalId);
        if (count <= 0){
            return null;
        }

        // A tag is needed because each branch compares it with its expected string. A view with no
        // tag throws instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 183));
        }

        // In each case, a tag that differs from the expected string throws
        // IllegalArgumentException, and the tag is passed in to build the message. Only a match
        // constructs the binding over the given view and component.
        switch (count) {
            case 1: {
                String targetTag = KeyedStringDecoder.decode(new byte[]{}, 22);
                if (!targetTag.equals(tag)) {
                    throw new IllegalArgumentException(ByteArrayTextReaderC.formatMismatch(new byte[]{}, 92, new StringBuilder(), tag));
                }
                return new LottieBinding(component, view);
            }
            case 2: {
                String targetTag = StringDecoder.decode(new byte[]{}, 162);
                if (!targetTag.equals(tag)) {
                    throw new IllegalArgumentException(ByteArrayTextReaderC.formatMismatch(new byte[]{}, 177, new StringBuilder(), tag));
                }
                return new TextsBinding(component, view);
            }
            case 3: {
                String targetTag = StringDecoder.decode(new byte[]{}, 40);
                if (!targetTag.equals(tag)) {
                    throw new IllegalArgumentException(ByteArrayTextReaderC.formatMismatchAlt(new byte[]{}, 8, new StringBuilder(), tag));
                }
                return new BindingConfig(component, view);
            }
            case 4: {
                String targetTag = KeyedStringDecoder.decode(new byte[]{}, 127);
                if (!targetTag.equals(tag)) {
                    throw new IllegalArgumentException(ByteArrayTextReaderC.formatMismatch(new byte[]{}, 65, new StringBuilder(), tag));
                }
                return new TabPagerBinding(component, view);
            }
            case 5: {
                String targetTag = KeyedStringDecoder.decode(new byte[]{}, 244);
                if (!targetTag.equals(tag)) {
                    throw new IllegalArgumentException(ByteArrayTextReaderC.formatMismatchAlt(new byte[]{}, 21, new StringBuilder(), tag));
                }
                return new RecyclerOnlyBinding(component, view);
            }
            case 6: {
                String targetTag = KeyedStringDecoder.decode(new byte[]{}, 76);
                if (!targetTag.equals(tag)) {
                    throw new IllegalArgumentException(ByteArrayTextReaderC.formatMismatch(new byte[]{}, 48, new StringBuilder(), tag));
                }
                return new ButtonBinding(component, view);
            }
            // layoutCodes holds only the codes 1 to 6, so this branch returns null for any other
            // code.
            default:
                return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 18 equals the number of mappers added below, and the list keeps them in
        // the order they are added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.module_player.DataBinderMapperImpl());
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
     * Gives the reverse of layoutCodes: each tag string maps to the same six layout ids, and
     * getLayoutId reads from this map.
     */
    public static class LayoutTagMap {

        public static final HashMap<String, Integer> layoutIdsByTag;

        static {
            // Each key is decoded once when the class initializes, so later lookups do not decode
            // again.
            layoutIdsByTag = new HashMap<String, Integer>(6);
            layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 188), R.layout.g8e);
            layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 161), R.layout.k7z);
            layoutIdsByTag.put(KeyedStringDecoder.decode(new byte[]{}, 199), R.layout.a02);
            layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 225), R.layout.kvr);
            layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 100), R.layout.x5s);
            layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 155), R.layout.b1f);
        }
    }
}
