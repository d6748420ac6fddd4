/*
 * Connects this module's layout resources to their generated binding classes for the data binding
 * framework. A static SparseIntArray maps each R.layout id to a local code from 1 to 11.
 * getDataBinder switches on that code and checks that the root view's tag equals the decoded
 * string expected for that layout before it builds the binding. InnerLayoutIdLookup holds the
 * reverse table, from tag string to R.layout id, which getLayoutId reads. getDataBinderMappers
 * returns a fixed list of mapper instances from other packages.
 */
package com.mc.cpyr.molule_change_background;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gandroidkuj.ujbctseasy.R;

import shared.text.StringDecoder;
import shared.databinding.DataBindingComponent;
import shared.databinding.DataBinderMapper;

import core.util.codec.bytes.text.TextDecoder;
import core.util.message.format.MessageComposer;
import core.module.feature.ui.databinding.ActivityChangeBackgroundBinding;
import core.module.feature.ui.databinding.ActivityFreeMirrorBinding;
import core.module.feature.ui.databinding.ActivityImageTOPDFFormatSettingBinding;
import core.module.feature.ui.databinding.ActivityLessImageNoADBinding;
import core.module.feature.ui.databinding.ActivityPDFTOImageFormatSettingBinding;
import core.module.feature.ui.databinding.ActivityPhotoRecoverBinding;
import core.module.feature.ui.databinding.ActivitySearchRepairBinding;
import core.module.feature.ui.databinding.ActivitySettingFileTypeBinding;
import core.module.feature.ui.databinding.ActivityVideoRepairBinding;
import core.module.feature.ui.databinding.ItemTitleTvBinding;
import core.module.feature.ui.databinding.MouleChangeBackgroundscrolViewBinding;

/**
 * Instances hold no state of their own; both tables are static and are filled when their classes
 * are initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
     * the layout is not one of this module's. All eleven codes must stay distinct and positive for
     * the switch in getDataBinder to reach the right case.
     */
    private static final int LAYOUT_ACTIVITYCHANGEBACKGROUNDBINDING = 1;

    private static final int LAYOUT_ACTIVITYFREEMIRRORBINDING = 2;

    private static final int LAYOUT_ACTIVITYIMAGETOPDFFORMATSETTINGBINDING = 3;

    private static final int LAYOUT_ACTIVITYLESSIMAGENOADBINDING = 4;

    private static final int LAYOUT_ACTIVITYPDFTOIMAGEFORMATSETTINGBINDING = 5;

    private static final int LAYOUT_ACTIVITYPHOTORECOVERBINDING = 6;

    private static final int LAYOUT_ACTIVITYSEARCHREPAIRBINDING = 7;

    private static final int LAYOUT_ACTIVITYSETTINGFILETYPEBINDING = 8;

    private static final int LAYOUT_ACTIVITYVIDEOREPAIRBINDING = 9;

    private static final int LAYOUT_ITEMTITLETV = 10;

    private static final int LAYOUT_MOLUCLECHANGEBACKGROUNDSCROLVIEW = 11;

    /**
     * The initial capacity matches the eleven entries stored in the static block below. Both
     * getDataBinder overloads read this table.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        // Each put pairs an R.layout id with its local code. For example, activity_free_mirror
        // maps to 2, which selects the ActivityFreeMirrorBinding case in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_background, LAYOUT_ACTIVITYCHANGEBACKGROUNDBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_mirror, LAYOUT_ACTIVITYFREEMIRRORBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_topdf_format_setting, LAYOUT_ACTIVITYIMAGETOPDFFORMATSETTINGBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_less_image_no_ad, LAYOUT_ACTIVITYLESSIMAGENOADBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_toimage_format_setting, LAYOUT_ACTIVITYPDFTOIMAGEFORMATSETTINGBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_recover, LAYOUT_ACTIVITYPHOTORECOVERBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_repair, LAYOUT_ACTIVITYSEARCHREPAIRBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_file_type, LAYOUT_ACTIVITYSETTINGFILETYPEBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_repair, LAYOUT_ACTIVITYVIDEOREPAIRBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_tv, LAYOUT_ITEMTITLETV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moulecle_change_backgroundscrol_view, LAYOUT_MOLUCLECHANGEBACKGROUNDSCROLVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layout id comes back as 0, so the call skips the switch and reaches the
        // final return null instead of throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag is the only thing checked against the layout before a binding
            // class is constructed around the view.
            final Object tag = view.getTag();
            if(tag == null) {
                // A registered layout whose root has no tag cannot be matched, so this throws a
                // RuntimeException rather than returning null.
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 82));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCHANGEBACKGROUNDBINDING: {
                    // equals is called on the decoded string, so a tag that is not an equal String
                    // fails the match without a ClassCastException. Every case below follows the
                    // same pattern: on a match it constructs the binding from the component and
                    // view, and otherwise it throws.
                    if (StringDecoder.decode(new byte[]{}, 40).equals(tag)) {
                        return new ActivityChangeBackgroundBinding(component, view);
                    }
                    // The mismatching tag and a fresh StringBuilder go to the message composer, so
                    // the exception message is built from the actual tag value.
                    throw new IllegalArgumentException(MessageComposer.composeMessage(new byte[]{}, 226, new StringBuilder(), tag));
                }
                case  LAYOUT_ACTIVITYFREEMIRRORBINDING: {
                    if (TextDecoder.decode(new byte[]{}, 67).equals(tag)) {
                        return new ActivityFreeMirrorBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeMessage(new byte[]{}, 92, new StringBuilder(), tag));
                }
                case  LAYOUT_ACTIVITYIMAGETOPDFFORMATSETTINGBINDING: {
                    if (TextDecoder.decode(new byte[]{}, 249).equals(tag)) {
                        return new ActivityImageTOPDFFormatSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeMessage(new byte[]{}, 230, new StringBuilder(), tag));
                }
                case  LAYOUT_ACTIVITYLESSIMAGENOADBINDING: {
                    if (StringDecoder.decode(new byte[]{}, 11).equals(tag)) {
                        return new ActivityLessImageNoADBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeMessage(new byte[]{}, 252, new StringBuilder(), tag));
                }
                case  LAYOUT_ACTIVITYPDFTOIMAGEFORMATSETTINGBINDING: {
                    if (TextDecoder.decode(new byte[]{}, 113).equals(tag)) {
                        return new ActivityPDFTOImageFormatSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeMessage(new byte[]{}, 3, new StringBuilder(), tag));
                }
                case  LAYOUT_ACTIVITYPHOTORECOVERBINDING: {
                    if (StringDecoder.decode(new byte[]{}, 140).equals(tag)) {
                        return new ActivityPhotoRecoverBinding(component, view);
                    }
                    // This case and several below build their message with buildMessage instead of
                    // composeMessage, with the same arguments.
                    throw new IllegalArgumentException(MessageComposer.buildMessage(new byte[]{}, 55, new StringBuilder(), tag));
                }
                case  LAYOUT_ACTIVITYSEARCHREPAIRBINDING: {
                    if (StringDecoder.decode(new byte[]{}, 12).equals(tag)) {
                        return new ActivitySearchRepairBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildMessage(new byte[]{}, 136, new StringBuilder(), tag));
                }
                case  LAYOUT_ACTIVITYSETTINGFILETYPEBINDING: {
                    if (TextDecoder.decode(new byte[]{}, 116).equals(tag)) {
                        return new ActivitySettingFileTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildMessage(new byte[]{}, 138, new StringBuilder(), tag));
                }
                case  LAYOUT_ACTIVITYVIDEOREPAIRBINDING: {
                    if (StringDecoder.decode(new byte[]{}, 177).equals(tag)) {
                        return new ActivityVideoRepairBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.composeMessage(new byte[]{}, 10, new StringBuilder(), tag));
                }
                case  LAYOUT_ITEMTITLETV: {
                    if (TextDecoder.decode(new byte[]{}, 127).equals(tag)) {
                        return new ItemTitleTvBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildMessage(new byte[]{}, 68, new StringBuilder(), tag));
                }
                case  LAYOUT_MOLUCLECHANGEBACKGROUNDSCROLVIEW: {
                    if (TextDecoder.decode(new byte[]{}, 207).equals(tag)) {
                        return new MouleChangeBackgroundscrolViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageComposer.buildMessage(new byte[]{}, 227, new StringBuilder(), tag));
                }
            }
        }
        // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP. Every code
        // the static block stores, 1 through 11, has its own case, and each case either returns or
        // throws.
        return null;
    }

    /**
     * Overload for layouts inflated as several root views. Only the first view's tag is examined.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        //Check for tag
        if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            // As in the single-view overload, an unregistered layout id reads back as 0 and
            // returns null.
            return null;
        }
        if(views[0].getTag() == null) {
            // A registered layout whose first root view has no tag is rejected here. A tagged
            // first view reaches the return null that follows.
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 0xca));
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to its R.layout id, where 0 means unknown. This matches
     * SparseIntArray's value for an absent key.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once instead of querying the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A tag that is not in the map gives null, which becomes 0 here instead of raising a
        // NullPointerException on unboxing. For example, an unrecognised tag returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Builds a new list on each call. The capacity of 17 matches the seventeen mappers added, in a
     * fixed order that starts with the androidx base adapters mapper.
     */
    @Override
    public List<DataBinderMapper> getDataBinderMappers() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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
     * Its static block runs on the first access to sKeys, which happens at getLayoutId's first
     * call with a non-null tag. Until then no tag strings are decoded.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are decoded tag strings and values are R.layout ids, one entry for each layout in
         * INTERNAL_LAYOUT_ID_LOOKUP. If two keys decoded to the same string, the later put would
         * overwrite the earlier one.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            // Each key comes from TextDecoder or StringDecoder called with an empty byte array and
            // a numeric argument, in the same style as the tag checks in getDataBinder.
            sKeys.put(TextDecoder.decode(new byte[]{}, 123), R.layout.activity_change_background);
            sKeys.put(TextDecoder.decode(new byte[]{}, 254), R.layout.activity_free_mirror);
            sKeys.put(StringDecoder.decode(new byte[]{}, 209), R.layout.activity_image_topdf_format_setting);
            sKeys.put(StringDecoder.decode(new byte[]{}, 237), R.layout.activity_less_image_no_ad);
            sKeys.put(TextDecoder.decode(new byte[]{}, 156), R.layout.activity_pdf_toimage_format_setting);
            sKeys.put(StringDecoder.decode(new byte[]{}, 131), R.layout.activity_photo_recover);
            sKeys.put(TextDecoder.decode(new byte[]{}, 161), R.layout.activity_search_repair);
            sKeys.put(StringDecoder.decode(new byte[]{}, 148), R.layout.activity_setting_file_type);
            sKeys.put(TextDecoder.decode(new byte[]{}, 141), R.layout.activity_video_repair);
            sKeys.put(TextDecoder.decode(new byte[]{}, 255), R.layout.item_title_tv);
            sKeys.put(StringDecoder.decode(new byte[]{}, 29), R.layout.moulecle_change_backgroundscrol_view);
        }
    }
}
