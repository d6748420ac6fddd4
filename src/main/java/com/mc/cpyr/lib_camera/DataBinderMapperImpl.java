package com.mc.cpyr.lib_camera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gandroidkuj.ujbctseasy.R;

import lib.codec.StringDecoder;
import lib.databinding.DataBindingComponent;
import lib.databinding.DataBinderMapper;

import app.camera.face.view.databinding.AdConfig;
import app.camera.face.view.databinding.ActionClickListener;
import app.camera.face.view.databinding.BindingConfig;
import app.camera.face.view.databinding.ButtonLayoutListener;
import app.camera.face.view.databinding.CacheConfig;
import app.camera.face.view.databinding.CameraCardBinding;
import app.camera.face.view.databinding.CameraFooterBinding;
import app.camera.face.view.databinding.CameraHeaderBinding;
import app.camera.face.view.databinding.CameraItemBinding;
import app.camera.face.view.databinding.CameraPanelBinding;
import app.camera.face.view.databinding.CameraScreenBinding;
import app.camera.face.view.databinding.CameraSheetBinding;
import app.camera.face.view.databinding.FeedbackCoroutine;
import app.camera.face.view.databinding.FrameViewHolder;
import app.util.message.format.MessageFormatter;
import app.util.text.decode.TextDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIONCLICK = 1;

  private static final int LAYOUT_ADCONFIG = 2;

  private static final int LAYOUT_BINDINGCONFIG = 3;

  private static final int LAYOUT_BUTTONLAYOUT = 4;

  private static final int LAYOUT_CACHECONFIG = 5;

  private static final int LAYOUT_FEEDBACK = 6;

  private static final int LAYOUT_FRAMEVIEW = 7;

  private static final int LAYOUT_CAMERASCREEN = 8;

  private static final int LAYOUT_CAMERAPANEL = 9;

  private static final int LAYOUT_CAMERASHEET = 10;

  private static final int LAYOUT_CAMERACARD = 11;

  private static final int LAYOUT_CAMERAITEM = 12;

  private static final int LAYOUT_CAMERAHEADER = 13;

  private static final int LAYOUT_CAMERAFOOTER = 14;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_click, LAYOUT_ACTIONCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_config, LAYOUT_ADCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_config, LAYOUT_BINDINGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_layout, LAYOUT_BUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cache_config, LAYOUT_CACHECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback, LAYOUT_FEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_view, LAYOUT_FRAMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_screen, LAYOUT_CAMERASCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_panel, LAYOUT_CAMERAPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_sheet, LAYOUT_CAMERASHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_card, LAYOUT_CAMERACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_item, LAYOUT_CAMERAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_header, LAYOUT_CAMERAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_footer, LAYOUT_CAMERAFOOTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 9));
      }
      // Each layout only binds to a root view carrying its own tag
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONCLICK: {
          if (!StringDecoder.decode(new byte[] {}, 199).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[] {}, 177, new StringBuilder(), tag));
          }
            return new ActionClickListener(component, view);
        }
        case  LAYOUT_ADCONFIG: {
          if (!TextDecoder.decode(new byte[] {}, 127).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.appendTag(new byte[] {}, 158, new StringBuilder(), tag));
          }
            return new AdConfig(component, view);
        }
        case  LAYOUT_BINDINGCONFIG: {
          if (!TextDecoder.decode(new byte[] {}, 228).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[] {}, 164, new StringBuilder(), tag));
          }
            return new BindingConfig(component, view);
        }
        case  LAYOUT_BUTTONLAYOUT: {
          if (!TextDecoder.decode(new byte[] {}, 188).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.appendTag(new byte[] {}, 138, new StringBuilder(), tag));
          }
            return new ButtonLayoutListener(component, view);
        }
        case  LAYOUT_CACHECONFIG: {
          if (!TextDecoder.decode(new byte[] {}, 165).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[] {}, 69, new StringBuilder(), tag));
          }
            return new CacheConfig(component, view);
        }
        case  LAYOUT_FEEDBACK: {
          if (!TextDecoder.decode(new byte[] {}, 218).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.appendTag(new byte[] {}, 28, new StringBuilder(), tag));
          }
            return new FeedbackCoroutine(component, view);
        }
        case  LAYOUT_FRAMEVIEW: {
          if (!TextDecoder.decode(new byte[] {}, 142).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[] {}, 29, new StringBuilder(), tag));
          }
            return new FrameViewHolder(component, view);
        }
        case  LAYOUT_CAMERASCREEN: {
          if (!TextDecoder.decode(new byte[] {}, 91).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[] {}, 113, new StringBuilder(), tag));
          }
            return new CameraScreenBinding(component, view);
        }
        case  LAYOUT_CAMERAPANEL: {
          if (!StringDecoder.decode(new byte[] {}, 211).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.appendTag(new byte[] {}, 96, new StringBuilder(), tag));
          }
            return new CameraPanelBinding(component, view);
        }
        case  LAYOUT_CAMERASHEET: {
          if (!TextDecoder.decode(new byte[] {}, 70).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.appendTag(new byte[] {}, 42, new StringBuilder(), tag));
          }
            return new CameraSheetBinding(component, view);
        }
        case  LAYOUT_CAMERACARD: {
          if (!StringDecoder.decode(new byte[] {}, 225).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[] {}, 189, new StringBuilder(), tag));
          }
            return new CameraCardBinding(component, view);
        }
        case  LAYOUT_CAMERAITEM: {
          if (!TextDecoder.decode(new byte[] {}, 30).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[] {}, 110, new StringBuilder(), tag));
          }
            return new CameraItemBinding(component, view);
        }
        case  LAYOUT_CAMERAHEADER: {
          if (!TextDecoder.decode(new byte[] {}, 149).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.appendTag(new byte[] {}, 89, new StringBuilder(), tag));
          }
            return new CameraHeaderBinding(component, view);
        }
        case  LAYOUT_CAMERAFOOTER: {
          if (!StringDecoder.decode(new byte[] {}, 87).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.appendTag(new byte[] {}, 83, new StringBuilder(), tag));
          }
            return new CameraFooterBinding(component, view);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null) {
      return null;
    }
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 154));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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

  /** Maps layout tags to their layout resource ids. */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(14);

    static {
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 163), R.layout.action_click);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 40), R.layout.ad_config);
      tagToLayoutId.put(TextDecoder.decode(new byte[] {}, 232), R.layout.binding_config);
      tagToLayoutId.put(TextDecoder.decode(new byte[] {}, 131), R.layout.button_layout);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 12), R.layout.cache_config);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 181), R.layout.feedback);
      tagToLayoutId.put(TextDecoder.decode(new byte[] {}, 157), R.layout.frame_view);
      tagToLayoutId.put(TextDecoder.decode(new byte[] {}, 117), R.layout.camera_screen);
      tagToLayoutId.put(TextDecoder.decode(new byte[] {}, 131), R.layout.camera_panel);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 236), R.layout.camera_sheet);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 186), R.layout.camera_card);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 122), R.layout.camera_item);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 213), R.layout.camera_header);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 125), R.layout.camera_footer);
    }
  }
}
