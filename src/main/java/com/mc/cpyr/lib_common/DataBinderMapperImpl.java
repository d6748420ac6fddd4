/*
 * Maps layout resource ids and view tags to binding objects for this module's layouts, as a data
 * binding mapper. getDataBinder turns a layout id into a small index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag equals the string expected for that
 * index, and builds the matching LayoutBinding class. getLayoutId goes the other way, from a tag
 * string to a layout id, through the nested InnerLayoutIdLookup map. collectDependencies hands
 * back mappers from other modules so that layouts not known here can still be resolved by the
 * caller.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gandroidkuj.ujbctseasy.R;

import core.text.StringDecoder;
import core.databinding.DataBindingComponent;
import core.databinding.DataBinderMapper;

import internal.util.codec.bytes.ByteStringCodec;
import internal.util.format.message.MessageDecoder;

import internal.ui.common.layout.binding.LayoutBinding11;
import internal.ui.common.layout.binding.LayoutBinding26;
import internal.ui.common.layout.binding.LayoutBinding22;
import internal.ui.common.layout.binding.LayoutBinding18;
import internal.ui.common.layout.binding.LayoutBinding25;
import internal.ui.common.layout.binding.LayoutBinding12;
import internal.ui.common.layout.binding.LayoutBinding24;
import internal.ui.common.layout.binding.LayoutBinding20;
import internal.ui.common.layout.binding.LayoutBinding4;
import internal.ui.common.layout.binding.LayoutBinding13;
import internal.ui.common.layout.binding.LayoutBinding23;
import internal.ui.common.layout.binding.LayoutBinding9;
import internal.ui.common.layout.binding.LayoutBinding19;
import internal.ui.common.layout.binding.LayoutBinding1;
import internal.ui.common.layout.binding.LayoutBinding2;
import internal.ui.common.layout.binding.LayoutBinding21;
import internal.ui.common.layout.binding.LayoutBinding16;
import internal.ui.common.layout.binding.LayoutBinding15;
import internal.ui.common.layout.binding.LayoutBinding27;
import internal.ui.common.layout.binding.LayoutBinding5;
import internal.ui.common.layout.binding.LayoutBinding7;
import internal.ui.common.layout.binding.LayoutBinding10;
import internal.ui.common.layout.binding.LayoutBinding14;
import internal.ui.common.layout.binding.LayoutBinding8;
import internal.ui.common.layout.binding.LayoutBinding17;
import internal.ui.common.layout.binding.LayoutBinding6;
import internal.ui.common.layout.binding.LayoutBinding3;

/**
 * Each of the 27 layouts here is handled in three places: its put into INTERNAL_LAYOUT_ID_LOOKUP,
 * its case in the single-view getDataBinder, and its entry in InnerLayoutIdLookup.sKeys, so adding
 * or removing a layout means editing all three together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to the index used in getDataBinder's switch.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // The indices run 1 through 27 with no gaps and no zero, because SparseIntArray.get returns 0
    // for an absent key and getDataBinder treats 0 as "not a layout of this module"; an index must
    // also match its case label, e.g. R.layout.ckt maps to 1, and case 1 builds LayoutBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ckt, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.isi, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nni, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.woc, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ar7, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tmz, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tu3, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kq1, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xbq, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g0o, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ki9, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l2a, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s0p, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ic0, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loh, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o_j, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e3x, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j2u, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dn9, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j1b, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ky2, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u48, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kkv, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e9n, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b2w, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.huc, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s4l, 27);
  }

  /**
   * Returns a binding for a single root view, or null when layoutId is not one of this module's
   * layouts, so the caller can fall back to another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId yields 0 here rather than an exception, which the following check
    // turns into the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so that a view with no tag at all fails with a
      // RuntimeException for every known layout, whereas a view with the wrong tag fails inside
      // its case with an IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 66));
      }
      // Each layout's root view carries a tag that must match the expected one.
      switch(localizedLayoutId) {
        // Traced for layoutId R.layout.ckt: the lookup gives 1, the tag is compared with the
        // string from StringDecoder.decode with argument 177, and on equality a LayoutBinding1 is
        // built over the same component and view; on mismatch nothing is built.
        case  1: {
          if(!StringDecoder.decode(new byte[]{}, 177).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            // On a mismatch a fresh StringBuilder and the actual tag are passed to
            // MessageDecoder.decodeTagged, and its result becomes the exception message, so the
            // message is built only on the failing path.
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 103, builder, tag));
          }
          return new LayoutBinding1(component, view);
        }
        case  2: {
          // Cases differ in which decoder yields the expected tag: this one uses
          // ByteStringCodec.decode rather than StringDecoder.decode, and that choice must be kept
          // with the argument when the tag for this layout changes.
          if(!ByteStringCodec.decode(new byte[]{}, 192).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 8, builder, tag));
          }
          return new LayoutBinding2(component, view);
        }
        case  3: {
          if(!ByteStringCodec.decode(new byte[]{}, 61).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 225, builder, tag));
          }
          return new LayoutBinding3(component, view);
        }
        case  4: {
          if(!StringDecoder.decode(new byte[]{}, 16).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 105, builder, tag));
          }
          return new LayoutBinding4(component, view);
        }
        case  5: {
          if(!ByteStringCodec.decode(new byte[]{}, 12).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 237, builder, tag));
          }
          return new LayoutBinding5(component, view);
        }
        case  6: {
          if(!ByteStringCodec.decode(new byte[]{}, 141).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            // Some cases build their failure message with decodeTaggedAlt instead of decodeTagged,
            // with the same argument order of data, number, builder and tag.
            throw new IllegalArgumentException(MessageDecoder.decodeTaggedAlt(new byte[]{}, 143, builder, tag));
          }
          return new LayoutBinding6(component, view);
        }
        case  7: {
          if(!StringDecoder.decode(new byte[]{}, 236).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTaggedAlt(new byte[]{}, 3, builder, tag));
          }
          return new LayoutBinding7(component, view);
        }
        case  8: {
          if(!StringDecoder.decode(new byte[]{}, 181).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 165, builder, tag));
          }
          return new LayoutBinding8(component, view);
        }
        case  9: {
          if(!StringDecoder.decode(new byte[]{}, 130).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTaggedAlt(new byte[]{}, 253, builder, tag));
          }
          return new LayoutBinding9(component, view);
        }
        case  10: {
          if(!ByteStringCodec.decode(new byte[]{}, 197).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTaggedAlt(new byte[]{}, 23, builder, tag));
          }
          return new LayoutBinding10(component, view);
        }
        case  11: {
          if(!ByteStringCodec.decode(new byte[]{}, 147).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 116, builder, tag));
          }
          return new LayoutBinding11(component, view);
        }
        case  12: {
          if(!StringDecoder.decode(new byte[]{}, 205).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTaggedAlt(new byte[]{}, 132, builder, tag));
          }
          return new LayoutBinding12(component, view);
        }
        case  13: {
          if(!StringDecoder.decode(new byte[]{}, 12).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 226, builder, tag));
          }
          return new LayoutBinding13(component, view);
        }
        case  14: {
          if(!ByteStringCodec.decode(new byte[]{}, 13).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTaggedAlt(new byte[]{}, 88, builder, tag));
          }
          return new LayoutBinding14(component, view);
        }
        case  15: {
          if(!StringDecoder.decode(new byte[]{}, 78).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 60, builder, tag));
          }
          return new LayoutBinding15(component, view);
        }
        case  16: {
          if(!StringDecoder.decode(new byte[]{}, 130).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 55, builder, tag));
          }
          return new LayoutBinding16(component, view);
        }
        case  17: {
          if(!StringDecoder.decode(new byte[]{}, 77).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 85, builder, tag));
          }
          return new LayoutBinding17(component, view);
        }
        case  18: {
          if(!StringDecoder.decode(new byte[]{}, 202).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 165, builder, tag));
          }
          return new LayoutBinding18(component, view);
        }
        case  19: {
          if(!StringDecoder.decode(new byte[]{}, 71).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTaggedAlt(new byte[]{}, 0, builder, tag));
          }
          return new LayoutBinding19(component, view);
        }
        case  20: {
          if(!StringDecoder.decode(new byte[]{}, 49).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 80, builder, tag));
          }
          return new LayoutBinding20(component, view);
        }
        case  21: {
          if(!ByteStringCodec.decode(new byte[]{}, 43).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTaggedAlt(new byte[]{}, 189, builder, tag));
          }
          return new LayoutBinding21(component, view);
        }
        case  22: {
          if(!ByteStringCodec.decode(new byte[]{}, 170).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 180, builder, tag));
          }
          return new LayoutBinding22(component, view);
        }
        case  23: {
          if(!ByteStringCodec.decode(new byte[]{}, 68).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTaggedAlt(new byte[]{}, 153, builder, tag));
          }
          return new LayoutBinding23(component, view);
        }
        case  24: {
          if(!ByteStringCodec.decode(new byte[]{}, 201).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTaggedAlt(new byte[]{}, 242, builder, tag));
          }
          return new LayoutBinding24(component, view);
        }
        case  25: {
          if(!StringDecoder.decode(new byte[]{}, 119).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 231, builder, tag));
          }
          return new LayoutBinding25(component, view);
        }
        case  26: {
          if(!StringDecoder.decode(new byte[]{}, 217).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 42, builder, tag));
          }
          return new LayoutBinding26(component, view);
        }
        case  27: {
          if(!StringDecoder.decode(new byte[]{}, 244).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(MessageDecoder.decodeTagged(new byte[]{}, 54, builder, tag));
          }
          return new LayoutBinding27(component, view);
        }
      }
    }
    // Reached only when the lookup gave 0, since every case from 1 to 27 either returns a binding
    // or throws.
    return null;
  }

  /**
   * Handles the multi-root form of inflation; for this module it never builds a binding and only
   * enforces the tag rule on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag fails here with a RuntimeException; a tagged
        // first view, or an unknown layout, falls through to the null below.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 10));
      }
    }
    return null;
  }

  /**
   * Returns the layout resource id registered for a tag string, or 0 when there is none, so 0 is
   * the "not found" value callers must test for.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 up front rather than handed to the map lookup.
    if (tag == null) {
      return 0;
    }
    // Touching sKeys here is what first initializes InnerLayoutIdLookup, so its map is filled on
    // the first call to this method rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, so a missing tag gives null and is turned into 0 here instead
    // of failing on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on every call, in the order shown; the capacity of
   * 14 equals the number of mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // Each entry is another module's own DataBinderMapperImpl, found by its fully qualified name
    // because all of them share the simple name of this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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
   * Holds the tag-to-layout map in its own nested class, so its 27 decoder calls run only once
   * sKeys is first used, under the language's lazy class initialization.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings made by the two decoders and values are layout resource ids from
     * R.layout; a later put with an equal key replaces the earlier value.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // For each entry the decoder and its numeric argument together fix the key, so both must be
      // kept as they are for getLayoutId to find the matching layout.
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 91), R.layout.ckt);
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 189), R.layout.isi);
      sKeys.put(StringDecoder.decode(new byte[]{}, 119), R.layout.nni);
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 124), R.layout.woc);
      sKeys.put(StringDecoder.decode(new byte[]{}, 119), R.layout.ar7);
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 228), R.layout.tmz);
      sKeys.put(StringDecoder.decode(new byte[]{}, 103), R.layout.tu3);
      sKeys.put(StringDecoder.decode(new byte[]{}, 114), R.layout.kq1);
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 169), R.layout.xbq);
      sKeys.put(StringDecoder.decode(new byte[]{}, 93), R.layout.g0o);
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 178), R.layout.ki9);
      sKeys.put(StringDecoder.decode(new byte[]{}, 6), R.layout.l2a);
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 109), R.layout.s0p);
      sKeys.put(StringDecoder.decode(new byte[]{}, 250), R.layout.ic0);
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 193), R.layout.loh);
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 123), R.layout.o_j);
      sKeys.put(StringDecoder.decode(new byte[]{}, 47), R.layout.e3x);
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 141), R.layout.j2u);
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 220), R.layout.dn9);
      sKeys.put(StringDecoder.decode(new byte[]{}, 114), R.layout.j1b);
      sKeys.put(StringDecoder.decode(new byte[]{}, 67), R.layout.ky2);
      sKeys.put(StringDecoder.decode(new byte[]{}, 236), R.layout.u48);
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 125), R.layout.kkv);
      sKeys.put(StringDecoder.decode(new byte[]{}, 156), R.layout.e9n);
      sKeys.put(StringDecoder.decode(new byte[]{}, 162), R.layout.b2w);
      sKeys.put(StringDecoder.decode(new byte[]{}, 43), R.layout.huc);
      sKeys.put(ByteStringCodec.decode(new byte[]{}, 223), R.layout.s4l);
    }
  }
}
