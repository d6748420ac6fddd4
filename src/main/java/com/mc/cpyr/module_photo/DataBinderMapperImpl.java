/*
 * Connects this module's layout resources to their generated binding classes. The static
 * INTERNAL_LAYOUT_ID_LOOKUP table turns a layout resource id into a small code. getDataBinder
 * switches on that code, checks the root view's tag against an expected string and builds the
 * matching binding. getLayoutId uses the nested table to go from a tag string back to a resource
 * id. collectMappers returns the mappers of dependency modules so that layouts this class does not
 * know can be resolved by those mappers.
 */
package com.mc.cpyr.module_photo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gandroidkuj.ujbctseasy.R;

import lib.text.TextDecoder;

import app.text.decode.internal.StringDecoder;
import app.text.format.internal.MessageFormatter;
import app.ui.binding.CameraBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.TabPagerBinding;
import app.ui.photo.view.binding.CacheConfig;
import app.ui.photo.view.binding.ActionClickListener;
import app.ui.photo.view.binding.FrameViewHolder;
import app.ui.photo.view.binding.BindingConfig;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The codes run from 1 to 7 and are all above zero, because SparseIntArray.get returns 0 for a
   * missing key and the lookups treat 0 as "not a layout of this module".
   */
  private static final int LAYOUT_FRAMEBINDING = 1;

  private static final int LAYOUT_TABPAGERBINDING = 2;

  private static final int LAYOUT_BINDINGCONFIG = 3;

  private static final int LAYOUT_CAMERABINDING = 4;

  private static final int LAYOUT_CACHECONFIG = 5;

  private static final int LAYOUT_FRAMEVIEWHOLDER = 6;

  private static final int LAYOUT_ACTIONCLICKLISTENER = 7;

  /**
   * The capacity of 7 matches the seven entries put in the static block below; each R.layout id
   * maps to exactly one code.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pac, LAYOUT_FRAMEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v18, LAYOUT_TABPAGERBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lny, LAYOUT_BINDINGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ftw, LAYOUT_CAMERABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mn4, LAYOUT_CACHECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_f, LAYOUT_FRAMEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj3, LAYOUT_ACTIONCLICKLISTENER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table, so this gives 0, the if is skipped, and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view decides which binding is built, so it is read before the switch.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a null result, and it throws before
      // any case is tried.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 27));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAMEBINDING: {
          // equals is called on the expected string, so a tag of any type simply compares false
          // instead of throwing. On a mismatch the IllegalArgumentException message is built by
          // MessageFormatter from the actual tag.
          if(StringDecoder.decode(new byte[] {}, 113).equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatch(new byte[] {}, 36, new StringBuilder(), tag));
        }
        case  LAYOUT_TABPAGERBINDING: {
          if(StringDecoder.decode(new byte[] {}, 68).equals(tag)) {
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatchAlt(new byte[] {}, 70, new StringBuilder(), tag));
        }
        case  LAYOUT_BINDINGCONFIG: {
          if(StringDecoder.decode(new byte[] {}, 209).equals(tag)) {
            return new BindingConfig(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatchAlt(new byte[] {}, 72, new StringBuilder(), tag));
        }
        case  LAYOUT_CAMERABINDING: {
          // This case and the three after it get their expected tag from TextDecoder.decrypt,
          // while the first three use StringDecoder.decode.
          if(TextDecoder.decrypt(new byte[] {}, 61).equals(tag)) {
            return new CameraBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatchAlt(new byte[] {}, 251, new StringBuilder(), tag));
        }
        case  LAYOUT_CACHECONFIG: {
          if(TextDecoder.decrypt(new byte[] {}, 113).equals(tag)) {
            return new CacheConfig(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatch(new byte[] {}, 190, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAMEVIEWHOLDER: {
          if(TextDecoder.decrypt(new byte[] {}, 190).equals(tag)) {
            return new FrameViewHolder(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatch(new byte[] {}, 98, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIONCLICKLISTENER: {
          if(TextDecoder.decrypt(new byte[] {}, 186).equals(tag)) {
            return new ActionClickListener(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatchAlt(new byte[] {}, 58, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for an unknown layout id, because every known code either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a known layout with a non-null tag this method
      // still falls through to null, and no case here builds a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 70));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check on the Integer stops an unboxing exception for a tag that is not in sKeys.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectMappers() {
    // The capacity of 17 equals the number of mappers added below, and the list keeps the order in
    // which they are added.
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

  // Maps layout tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * The keys are tag strings and the values are the same seven R.layout ids used in
     * INTERNAL_LAYOUT_ID_LOOKUP. The table is filled when this nested class is first initialised,
     * which happens on the first access to sKeys.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put(TextDecoder.decrypt(new byte[] {}, 151), R.layout.pac);
      sKeys.put(TextDecoder.decrypt(new byte[] {}, 185), R.layout.v18);
      sKeys.put(StringDecoder.decode(new byte[] {}, 175), R.layout.lny);
      sKeys.put(TextDecoder.decrypt(new byte[] {}, 66), R.layout.ftw);
      sKeys.put(TextDecoder.decrypt(new byte[] {}, 50), R.layout.mn4);
      sKeys.put(StringDecoder.decode(new byte[] {}, 225), R.layout.n_f);
      sKeys.put(TextDecoder.decrypt(new byte[] {}, 195), R.layout.qj3);
    }
  }
}
