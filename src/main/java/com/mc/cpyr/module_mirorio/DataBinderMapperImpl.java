/*
 * Maps two feedback layout resources to their generated binding classes. The static layoutTypes
 * table turns a layout id into a local constant, and oOOOo0Oo uses that constant to check the
 * view's tag and build FeedbackCoroutine or FeedbackTabBinding. o0oOooOO goes the other way,
 * resolving a tag string to a layout id through InnerLayoutIdLookup.sKeys. ooO0o0Oo supplies the
 * other mapper instances, and any layout not in the table yields null.
 */
package com.mc.cpyr.module_mirorio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gandroidkuj.ujbctseasy.R;

import runtime.strings.StringDecoder;
import oO00OO00.ooOO0Oo0.o0oOoO0;
import oO00OO00.ooOO0Oo0.o0oOooOO;

import core.text.codec.util.ByteStringDecoder;
import core.text.format.util.MessageFormatter;
import core.ui.module.feedback.binding.FeedbackCoroutine;
import core.ui.module.feedback.binding.FeedbackTabBinding;

public class DataBinderMapperImpl extends o0oOooOO {
  private static final int LAYOUT_FRAGMENTFEEDBACK = 1;

  private static final int LAYOUT_FRAGMENTFEEDBACKTAB = 2;

  public static final SparseIntArray layoutTypes;

  static {
    // The capacity of 2 matches the two entries. Unmapped ids read back as 0, which is why callers
    // test for a value above 0.
    layoutTypes = new SparseIntArray(2);
    layoutTypes.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    layoutTypes.put(R.layout.fragment_feedback_tab, LAYOUT_FRAGMENTFEEDBACKTAB);
  }

  // Only checks that the root view is tagged; bindings for view arrays are never created here.
  @Override
  public ViewDataBinding o000O(o0oOoO0 component, View[] views,
      int layoutId) {
    // A null or empty array returns null without reading layoutTypes.
    if(views != null && views.length != 0) {
      int localizedLayoutId = layoutTypes.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException(StringDecoder.decode(new byte[]{}, 252));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding oOOOo0Oo(o0oOoO0 component, View view, int layoutId) {
    // For an unmapped layout id, get returns 0, the branch is skipped and the method returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // view is dereferenced directly, so it must not be null for a mapped layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 205));
      }
      // There is no default case, but layoutTypes only ever stores 1 or 2.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFEEDBACK: {
          // equals is called on the decoded string, so a tag that is not an equal String,
          // including a non-String object, is rejected with an IllegalArgumentException whose
          // message includes the tag.
          if(!StringDecoder.decode(new byte[]{}, 232).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 75, new StringBuilder(), tag));
          }
          return new FeedbackCoroutine(component, view);
        }
        case  LAYOUT_FRAGMENTFEEDBACKTAB: {
          if(!ByteStringDecoder.decode(new byte[]{}, 126).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.formatTagMessage(new byte[]{}, 29, new StringBuilder(), tag));
          }
          return new FeedbackTabBinding(component, view);
        }
      }
    }
    return null;
  }

  @Override
  public int o0oOooOO(String tag) {
    // A null tag returns 0, the same "not found" value as a missing key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<o0oOooOO> ooO0o0Oo() {
    // The initial capacity of 16 equals the number of mappers added below.
    ArrayList<o0oOooOO> result = new ArrayList<o0oOooOO>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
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
   * The static initializer fills sKeys on first use of the class, so the first o0oOooOO call
   * triggers it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys point at the same two layouts that layoutTypes maps.
      sKeys.put(StringDecoder.decode(new byte[]{}, 25), R.layout.fragment_feedback);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 10), R.layout.fragment_feedback_tab);
    }
  }
}
