/*
 * Maps Android layout resource IDs to the generated ViewDataBinding classes for seventeen layouts,
 * and supplies the mappers of other packages. A resource ID is first turned into a local constant
 * from 1 to 17 through INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then switches on
 * that constant and checks the root view's tag before it builds the matching binding. getLayoutId
 * works the other way, from a tag string to a resource ID, through LayoutNameMap.
 * collectDependencies returns fresh mapper instances from other packages for the caller to combine
 * with this one.
 */
package com.tz.scenes;

import lib.binding.BindingComponent;
import lib.binding.BindingMapper;
import lib.text.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gandroidkuj.ujbctseasy.R;

import core.ui.view.databinding.B22Binding;
import core.ui.view.databinding.DuaBinding;
import core.ui.view.databinding.E4vBinding;
import core.ui.view.databinding.FwgBinding;
import core.ui.view.databinding.GreBinding;
import core.ui.view.databinding.J5wBinding;
import core.ui.view.databinding.K60Binding;
import core.ui.view.databinding.MzqBinding;
import core.ui.view.databinding.NujBinding;
import core.ui.view.databinding.Ok9Binding;
import core.ui.view.databinding.PgpBinding;
import core.ui.view.databinding.S0kBinding;
import core.ui.view.databinding.UgqBinding;
import core.ui.view.databinding.WjzBinding;
import core.ui.view.databinding.X3uBinding;
import core.ui.view.databinding.YhxBinding;
import core.ui.view.databinding.YomBinding;

/**
 *  布局与绑定类的映射
 */
public class DataBinderMapperImpl extends BindingMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. In getDataBinder, 0 therefore means the layout does not belong to this mapper. Each
   * constant must stay unique and must match one case label.
   */
  private static final int LAYOUT_YHX = 1;

  private static final int LAYOUT_NUJ = 2;

  private static final int LAYOUT_PGP = 3;

  private static final int LAYOUT_K60 = 4;

  private static final int LAYOUT_OK9 = 5;

  private static final int LAYOUT_FWG = 6;

  private static final int LAYOUT_WJZ = 7;

  private static final int LAYOUT_GRE = 8;

  private static final int LAYOUT_X3U = 9;

  private static final int LAYOUT_YOM = 10;

  private static final int LAYOUT_S0K = 11;

  private static final int LAYOUT_UGQ = 12;

  private static final int LAYOUT_DUA = 13;

  private static final int LAYOUT_MZQ = 14;

  private static final int LAYOUT_B22 = 15;

  private static final int LAYOUT_E4V = 16;

  private static final int LAYOUT_J5W = 17;

  /**
   * The capacity of 17 equals the number of puts in the static block below, but it is only a
   * sizing hint, so more entries would still fit. The array is public and mutable, and its entries
   * are written once, when the class is initialized.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each put links a generated R.layout ID to its local constant. Adding a layout needs a
    // constant above, a put here, a case in getDataBinder and a key in LayoutNameMap.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yhx, LAYOUT_YHX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nuj, LAYOUT_NUJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pgp, LAYOUT_PGP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k60, LAYOUT_K60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok9, LAYOUT_OK9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fwg, LAYOUT_FWG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wjz, LAYOUT_WJZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gre, LAYOUT_GRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x3u, LAYOUT_X3U);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yom, LAYOUT_YOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s0k, LAYOUT_S0K);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ugq, LAYOUT_UGQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dua, LAYOUT_DUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mzq, LAYOUT_MZQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b22, LAYOUT_B22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e4v, LAYOUT_E4V);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j5w, LAYOUT_J5W);
  }

  /**
   * Builds a binding for a layout with a single root view. Example: R.layout.nuj looks up 2, and
   * if the view's tag matches the expected tag, a new NujBinding is returned. An unknown layoutId
   * looks up 0, and the method returns null without ever reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts known here. A view that has no tag is rejected with a
      // RuntimeException rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 153));
      }
      // All seventeen cases follow one pattern: they call equals on the decoded expected value
      // with the tag as the argument. A tag of another type or with other content fails this check
      // and leads to an IllegalArgumentException, built from a decoded message and the tag. Every
      // case either returns or throws, so no case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_YHX: {
          if(StringDecoder.decode(new byte[]{}, 250).equals(tag)) {
            return new YhxBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeAppend(new byte[]{}, 208, new StringBuilder(), tag));
        }
        case  LAYOUT_NUJ: {
          if(StringDecoder.decode(new byte[]{}, 198).equals(tag)) {
            return new NujBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeAppend(new byte[]{}, 111, new StringBuilder(), tag));
        }
        case  LAYOUT_PGP: {
          if(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 190).equals(tag)) {
            return new PgpBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 39, new StringBuilder(), tag));
        }
        case  LAYOUT_K60: {
          if(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 49).equals(tag)) {
            return new K60Binding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 98, new StringBuilder(), tag));
        }
        case  LAYOUT_OK9: {
          if(StringDecoder.decode(new byte[]{}, 36).equals(tag)) {
            return new Ok9Binding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 245, new StringBuilder(), tag));
        }
        case  LAYOUT_FWG: {
          if(StringDecoder.decode(new byte[]{}, 191).equals(tag)) {
            return new FwgBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 146, new StringBuilder(), tag));
        }
        case  LAYOUT_WJZ: {
          if(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 85).equals(tag)) {
            return new WjzBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 16, new StringBuilder(), tag));
        }
        case  LAYOUT_GRE: {
          if(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 53).equals(tag)) {
            return new GreBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 10, new StringBuilder(), tag));
        }
        case  LAYOUT_X3U: {
          if(StringDecoder.decode(new byte[]{}, 17).equals(tag)) {
            return new X3uBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 81, new StringBuilder(), tag));
        }
        case  LAYOUT_YOM: {
          if(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 87).equals(tag)) {
            return new YomBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 228, new StringBuilder(), tag));
        }
        case  LAYOUT_S0K: {
          if(StringDecoder.decode(new byte[]{}, 93).equals(tag)) {
            return new S0kBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 41, new StringBuilder(), tag));
        }
        case  LAYOUT_UGQ: {
          if(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 172).equals(tag)) {
            return new UgqBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 37, new StringBuilder(), tag));
        }
        case  LAYOUT_DUA: {
          if(StringDecoder.decode(new byte[]{}, 205).equals(tag)) {
            return new DuaBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 189, new StringBuilder(), tag));
        }
        case  LAYOUT_MZQ: {
          if(StringDecoder.decode(new byte[]{}, 135).equals(tag)) {
            return new MzqBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 198, new StringBuilder(), tag));
        }
        case  LAYOUT_B22: {
          if(StringDecoder.decode(new byte[]{}, 36).equals(tag)) {
            return new B22Binding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 174, new StringBuilder(), tag));
        }
        case  LAYOUT_E4V: {
          if(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 135).equals(tag)) {
            return new E4vBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 196, new StringBuilder(), tag));
        }
        case  LAYOUT_J5W: {
          if(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 171).equals(tag)) {
            return new J5wBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.format.message.TagMessages.decodeConcat(new byte[]{}, 234, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when layoutId is missing from the lookup table, because every matched case
    // returns or throws before this point.
    return null;
  }

  /**
   * Overload for layouts with several root views. It returns null for a null or empty array and
   * for unknown layouts. For a known layout it only checks that the first view has a tag, throwing
   * a RuntimeException if it does not. Even when the tag is present it still returns null, so none
   * of these seventeen layouts gets a binding from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read here; the other entries are never touched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 76));
      }
    }
    return null;
  }

  /**
   * Looks up a layout resource ID from a tag string. A null tag and an unknown tag both return 0,
   * which cannot be confused with a real ID because Android resource IDs are non-zero.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and the ternary unboxes only a non-null value.
    // This avoids a NullPointerException from auto-unboxing.
    Integer tmpVal = LayoutNameMap.nameToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list on every call, with one newly constructed mapper per package, thirteen in
   * all, matching the initial capacity. The mappers appear in the list in the order they are
   * added.
   */
  @Override
  public List<BindingMapper> collectDependencies() {
    List<BindingMapper> result = new ArrayList<BindingMapper>(13);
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

  /**
   * Holds the tag keys used by getLayoutId. Each key maps to one of the same seventeen R.layout
   * IDs that are registered in INTERNAL_LAYOUT_ID_LOOKUP. So an ID found here is always one that
   * getDataBinder recognizes.
   */
  public static class LayoutNameMap {
    /**
     * Filled once, in the static block below, when the nested class is initialized. If two decoded
     * keys were equal, the later put would replace the earlier mapping, and one layout would
     * become unreachable by name.
     */
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(17);

    static {
      nameToLayoutId.put(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 25), R.layout.yhx);
      nameToLayoutId.put(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 122), R.layout.nuj);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 45), R.layout.pgp);
      nameToLayoutId.put(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 58), R.layout.k60);
      nameToLayoutId.put(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 54), R.layout.ok9);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 133), R.layout.fwg);
      nameToLayoutId.put(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 131), R.layout.wjz);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 70), R.layout.gre);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 188), R.layout.x3u);
      nameToLayoutId.put(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 6), R.layout.yom);
      nameToLayoutId.put(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 219), R.layout.s0k);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 189), R.layout.ugq);
      nameToLayoutId.put(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 231), R.layout.dua);
      nameToLayoutId.put(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 236), R.layout.mzq);
      nameToLayoutId.put(core.util.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 156), R.layout.b22);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 31), R.layout.e4v);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 33), R.layout.j5w);
    }
  }
}
