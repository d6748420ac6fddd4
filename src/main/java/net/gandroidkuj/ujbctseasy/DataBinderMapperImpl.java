package net.gandroidkuj.ujbctseasy;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.core.layout.DetailBinding;
import app.lifecycle4.ContainerTitleBinding;
import app.lifecycle4.TitleBarBinding;
import app.main.databinding.ActivityMainBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_EUE = 1;

  private static final int LAYOUT_RFY = 2;

  private static final int LAYOUT_CONTAINERTITLE = 3;

  private static final int LAYOUT_TITLEBAR = 4;

  private static final int LAYOUT_ACTIVITYAD = 5;

  private static final int LAYOUT_WALLPAPERSET = 6;

  private static final int LAYOUT_WALLPAPERANIMATION = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eue, LAYOUT_EUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rfy, LAYOUT_RFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_title, LAYOUT_CONTAINERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_set, LAYOUT_WALLPAPERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_animation, LAYOUT_WALLPAPERANIMATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_EUE: {
          if ("layout/eue_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for eue is invalid. Received: " + tag);
        }
        case LAYOUT_RFY: {
          if ("layout/rfy_0".equals(tag)) {
            return new DetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rfy is invalid. Received: " + tag);
        }
        case LAYOUT_CONTAINERTITLE: {
          if ("layout/container_title_0".equals(tag)) {
            return new ContainerTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_title is invalid. Received: " + tag);
        }
        case LAYOUT_TITLEBAR: {
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYAD: {
          if ("layout/activity_ad_0".equals(tag)) {
            return new app.core.sdk.databinding.ActivityAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
        }
        case LAYOUT_WALLPAPERSET: {
          if ("layout/wallpaper_set_0".equals(tag)) {
            return new app.ui.binding2.TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_set is invalid. Received: " + tag);
        }
        case LAYOUT_WALLPAPERANIMATION: {
          if ("layout/wallpaper_animation_0".equals(tag)) {
            return new app.ui.binding2.AnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_animation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/eue_0", R.layout.eue);
      sKeys.put("layout/rfy_0", R.layout.rfy);
      sKeys.put("layout/container_title_0", R.layout.container_title);
      sKeys.put("layout/title_bar_0", R.layout.title_bar);
      sKeys.put("layout/activity_ad_0", R.layout.activity_ad);
      sKeys.put("layout/wallpaper_set_0", R.layout.wallpaper_set);
      sKeys.put("layout/wallpaper_animation_0", R.layout.wallpaper_animation);
    }
  }
}
