/*
 * Maps layout resource ids and root view tags to binding classes for the data binding library.
 * getDataBinder turns a layout id into a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is the exact string expected for that
 * layout, and builds the matching binding. getLayoutId goes the other way, from that tag string
 * back to the layout id, through InnerLayoutIdLookup. Both tables and the switch list the same
 * layouts, and a layout missing from them yields null or 0 rather than an error.
 */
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

/**
 * Holds no instance state: both lookups are static tables filled once, so every instance answers
 * alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are only internal keys for the switch, not resource ids, and each must
   * be distinct and above 0 because getDataBinder treats 0 as not found.
   */
  private static final int LAYOUT_EUE = 1;

  /**
   * The values need not be consecutive or in order; fragment_volume, for example, takes 101
   * between the entries for 1 and 2.
   */
  private static final int LAYOUT_FRAGMENTVOLUME = 101;

  private static final int LAYOUT_RFY = 2;

  private static final int LAYOUT_CONTAINERTITLE = 3;

  private static final int LAYOUT_TITLEBAR = 4;

  private static final int LAYOUT_ACTIVITYAD = 5;

  private static final int LAYOUT_DIALOGAD = 6;

  private static final int LAYOUT_LOTTIEITEM = 7;

  private static final int LAYOUT_ITEMVIEW = 8;

  private static final int LAYOUT_BUTTONSDIALOG = 9;

  private static final int LAYOUT_DIALOGLAYOUT = 10;

  private static final int LAYOUT_ADDIALOG = 11;

  private static final int LAYOUT_TWO = 12;

  private static final int LAYOUT_WALLPAPERSET = 13;

  private static final int LAYOUT_WALLPAPERANIMATION = 14;

  private static final int LAYOUT_NXO = 15;

  private static final int LAYOUT_B1F = 16;

  private static final int LAYOUT_X5S = 17;

  private static final int LAYOUT_MODELSHOW = 18;

  private static final int LAYOUT_LNY = 19;
  /**
   * From here on the constants come in groups that share a range, such as 901 and 902 or 1271 and
   * 1272, but the switch relies only on each being distinct.
   */
  private static final int LAYOUT_WI6 = 501;
  private static final int LAYOUT_FTW = 901;
  private static final int LAYOUT_QJ3 = 902;
  private static final int LAYOUT_OPENLAYOUTWELCOME1 = 401;
  private static final int LAYOUT_NT = 402;
  private static final int LAYOUT_FRAGMENTPHRASE = 1101;
  private static final int LAYOUT_CONSOLE = 1271;
  private static final int LAYOUT_ITEMCONSOLE = 1272;
  private static final int LAYOUT_WEBFRAGMENT = 2901;
  private static final int LAYOUT_FRAGMENTWEBTOOLBAR = 2902;
  private static final int LAYOUT_XCOMMONFACETYPE = 2903;
  private static final int LAYOUT_V18 = 1102;
  private static final int LAYOUT_NF = 1103;
  private static final int LAYOUT_FACETYPE = 1801;
  private static final int LAYOUT_TLK = 1802;
  private static final int LAYOUT_PROGRESSDIALOG = 2911;
  private static final int LAYOUT_MESSAGEDIALOG = 2912;
  private static final int LAYOUT_DIALOGSHARE = 1901;
  private static final int LAYOUT_QOL = 1911;

  /**
   * The 4 is only an initial capacity, and SparseIntArray grows as the static block adds its
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Keys are R.layout resource ids and values are the constants above; each layout put here also
    // has a case in getDataBinder's switch and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eue, LAYOUT_EUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open__layout_welcome1, LAYOUT_OPENLAYOUTWELCOME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt, LAYOUT_NT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phrase, LAYOUT_FRAGMENTPHRASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.console, LAYOUT_CONSOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_console, LAYOUT_ITEMCONSOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_fragment, LAYOUT_WEBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_toolbar, LAYOUT_FRAGMENTWEBTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x_common_face_type, LAYOUT_XCOMMONFACETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v18, LAYOUT_V18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_f, LAYOUT_NF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.face_type, LAYOUT_FACETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tlk, LAYOUT_TLK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qol, LAYOUT_QOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_volume, LAYOUT_FRAGMENTVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rfy, LAYOUT_RFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_title, LAYOUT_CONTAINERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two, LAYOUT_TWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_dialog, LAYOUT_ADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout, LAYOUT_DIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buttons_dialog, LAYOUT_BUTTONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view, LAYOUT_ITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottie_item, LAYOUT_LOTTIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad, LAYOUT_DIALOGAD);
    // The order of entries does not matter, because SparseIntArray keeps its keys sorted for
    // binary search on get.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_set, LAYOUT_WALLPAPERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wi6, LAYOUT_WI6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_animation, LAYOUT_WALLPAPERANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nxo, LAYOUT_NXO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b1f, LAYOUT_B1F);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x5s, LAYOUT_X5S);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_show, LAYOUT_MODELSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lny, LAYOUT_LNY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ftw, LAYOUT_FTW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj3, LAYOUT_QJ3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_dialog, LAYOUT_MESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which no constant uses, so an unlisted
    // layout goes straight to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be listed, and for a listed layout a root
      // without a tag is an error, not a null result.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one exact tag string for its layout and otherwise throws;
      // layout id R.layout.nt with tag "layout/nt_0" gives ItemBindingImpl, while any other tag
      // throws IllegalArgumentException.
      switch (localizedLayoutId) {
        case LAYOUT_OPENLAYOUTWELCOME1: {
          // Calling equals on the literal lets a tag object of any type, including a non-String,
          // compare false instead of failing on a cast.
          if ("layout/open__layout_welcome1_0".equals(tag)) {
            return new app.main.module.databinding.WelcomeBindingImpl(component, view);
          }
          // The message carries the received tag, so a root view tagged for the wrong layout can
          // be traced from the exception.
          throw new IllegalArgumentException("The tag for open__layout_welcome1 is invalid. Received: " + tag);
        }
        case LAYOUT_NT: {
          if ("layout/nt_0".equals(tag)) {
            return new app.main.module.databinding.ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nt is invalid. Received: " + tag);
        }
        case LAYOUT_FACETYPE: {
          if ("layout/face_type_0".equals(tag)) {
            return new com.app.core.widget.databinding.FaceTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for face_type is invalid. Received: " + tag);
        }
        case LAYOUT_TLK: {
          if ("layout/tlk_0".equals(tag)) {
            return new app.camera.face.lib.databinding.HighlightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tlk is invalid. Received: " + tag);
        }
        // The result is returned as a ViewDataBinding, so ProgressViewHolder, despite its name, is
        // a binding class built from the component and root view.
        case LAYOUT_QOL: {
          if ("layout/qol_0".equals(tag)) {
            return new app.chat.presenter.ProgressViewHolder(component, view);
          }
          throw new IllegalArgumentException("The tag for qol is invalid. Received: " + tag);
        }
        // v18 and nxo both build a class named TabPagerBinding, but from different packages,
        // app.ui.binding here and app.ui.binding2 in the nxo case.
        case LAYOUT_V18: {
          if ("layout/v18_0".equals(tag)) {
            return new app.ui.binding.TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for v18 is invalid. Received: " + tag);
        }
        case LAYOUT_NF: {
          if ("layout/n_f_0".equals(tag)) {
            return new app.gallery.databinding.FragmentPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for n_f is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPHRASE: {
          if ("layout/fragment_phrase_0".equals(tag)) {
            return new app.game.core.phrase.databinding.FragmentPhraseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phrase is invalid. Received: " + tag);
        }
        case LAYOUT_CONSOLE: {
          if ("layout/console_0".equals(tag)) {
            return new app.console.databinding.ConsoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for console is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCONSOLE: {
          if ("layout/item_console_0".equals(tag)) {
            return new app.console.databinding.ItemConsoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_console is invalid. Received: " + tag);
        }
        case LAYOUT_WEBFRAGMENT: {
          if ("layout/web_fragment_0".equals(tag)) {
            return new com.feature.sense.web.databinding.WebFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTWEBTOOLBAR: {
          if ("layout/fragment_web_toolbar_0".equals(tag)) {
            return new core.data.common.web.databinding.WebToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_toolbar is invalid. Received: " + tag);
        }
        case LAYOUT_XCOMMONFACETYPE: {
          if ("layout/x_common_face_type_0".equals(tag)) {
            return new com.feature.pipe.web.databinding.XCommonFaceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for x_common_face_type is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTVOLUME: {
          if ("layout/fragment_volume_0".equals(tag)) {
            return new app.ui.settings.page.databinding.FragmentVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_volume is invalid. Received: " + tag);
        }
        // Classes imported at the top, such as ActivityMainBinding, are written by simple name and
        // the rest by full name, which keeps same-named bindings from different packages apart.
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
        case LAYOUT_PROGRESSDIALOG: {
          if ("layout/progress_dialog_0".equals(tag)) {
            return new app.ui.main.screen.databinding.ProgressDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_MESSAGEDIALOG: {
          if ("layout/message_dialog_0".equals(tag)) {
            return new app.ui.main.screen.databinding.MessageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_TWO: {
          if ("layout/two_0".equals(tag)) {
            return new app.ui.feature.popup.databinding.DialogTwoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for two is invalid. Received: " + tag);
        }
        // ad_dialog builds app.ui.databinding.AdDialogBinding, while the qj3 case builds a
        // different AdDialogBinding from com.app.camera.ui.databinding.
        case LAYOUT_ADDIALOG: {
          if ("layout/ad_dialog_0".equals(tag)) {
            return new app.ui.databinding.AdDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGLAYOUT: {
          if ("layout/dialog_layout_0".equals(tag)) {
            return new app.feature.main.ui.binding.DialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
        }
        case LAYOUT_BUTTONSDIALOG: {
          if ("layout/buttons_dialog_0".equals(tag)) {
            return new app.feature.main.ui.binding.ButtonsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for buttons_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMVIEW: {
          if ("layout/item_view_0".equals(tag)) {
            return new app.feature.main.ui.binding.ItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view is invalid. Received: " + tag);
        }
        case LAYOUT_LOTTIEITEM: {
          if ("layout/lottie_item_0".equals(tag)) {
            return new app.ui.template.databinding.LottieItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lottie_item is invalid. Received: " + tag);
        }
        // Like the qol case, DialogViewHolder must be a ViewDataBinding to be returned here.
        case LAYOUT_DIALOGAD: {
          if ("layout/dialog_ad_0".equals(tag)) {
            return new app.ad.core.databinding.DialogViewHolder(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad is invalid. Received: " + tag);
        }
        case LAYOUT_WALLPAPERSET: {
          if ("layout/wallpaper_set_0".equals(tag)) {
            return new app.ui.binding2.TextsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_set is invalid. Received: " + tag);
        }
        case LAYOUT_WALLPAPERANIMATION: {
          if ("layout/wallpaper_animation_0".equals(tag)) {
            return new app.ui.binding2.LottieBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_animation is invalid. Received: " + tag);
        }
        // This TabPagerBinding shares only its simple name with the v18 case's binding.
        case LAYOUT_NXO: {
          if ("layout/nxo_0".equals(tag)) {
            return new app.ui.binding2.TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nxo is invalid. Received: " + tag);
        }
        case LAYOUT_B1F: {
          if ("layout/b1f_0".equals(tag)) {
            return new app.ui.binding2.ButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for b1f is invalid. Received: " + tag);
        }
        case LAYOUT_X5S: {
          if ("layout/x5s_0".equals(tag)) {
            return new app.ui.binding2.RecyclerOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for x5s is invalid. Received: " + tag);
        }
        case LAYOUT_MODELSHOW: {
          if ("layout/model_show_0".equals(tag)) {
            return new com.app.core.background.databinding.ModelShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_show is invalid. Received: " + tag);
        }
        // BindingConfig is likewise a ViewDataBinding, since it is returned as one.
        case LAYOUT_LNY: {
          if ("layout/lny_0".equals(tag)) {
            return new app.ui.binding.BindingConfig(component, view);
          }
          throw new IllegalArgumentException("The tag for lny is invalid. Received: " + tag);
        }
        case LAYOUT_WI6: {
          if ("layout/wi6_0".equals(tag)) {
            return new app.ui.feature.popup.databinding.DialogWi6Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for wi6 is invalid. Received: " + tag);
        }
        case LAYOUT_FTW: {
          if ("layout/ftw_0".equals(tag)) {
            return new app.ui.binding.CameraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftw is invalid. Received: " + tag);
        }
        // This AdDialogBinding differs by package from the one the ad_dialog case builds.
        case LAYOUT_QJ3: {
          if ("layout/qj3_0".equals(tag)) {
            return new com.app.camera.ui.databinding.AdDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qj3 is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new app.gallery.databinding.DialogShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, because every listed
    // constant has a case that either returns or throws, so the switch needs no default.
    return null;
  }

  /**
   * Layouts whose root is several views, as with a merge root, are not handled here, and this
   * overload returns null for any layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverses the tag check: an exact tag string such as "layout/rfy_0" gives R.layout.rfy, and a
   * null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key yields a null Integer, and unboxing it would throw, so the next line turns it
    // into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No binding variable names are mapped, so every id converts to null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * The one mapper in the list lets lookups go on to the library's base adapters mapper for
   * layouts this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class its map is filled when first used, on the first getLayoutId call, rather
   * than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 4 is only an initial capacity, and the HashMap resizes as entries are put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // Each key must stay identical to the literal its switch case compares against, or
      // getDataBinder and getLayoutId disagree about that layout.
      sKeys.put("layout/eue_0", R.layout.eue);
      sKeys.put("layout/open__layout_welcome1_0", R.layout.open__layout_welcome1);
      sKeys.put("layout/nt_0", R.layout.nt);
      sKeys.put("layout/console_0", R.layout.console);
      sKeys.put("layout/item_console_0", R.layout.item_console);
      sKeys.put("layout/web_fragment_0", R.layout.web_fragment);
      sKeys.put("layout/fragment_web_toolbar_0", R.layout.fragment_web_toolbar);
      sKeys.put("layout/x_common_face_type_0", R.layout.x_common_face_type);
      sKeys.put("layout/fragment_volume_0", R.layout.fragment_volume);
      sKeys.put("layout/fragment_phrase_0", R.layout.fragment_phrase);
      sKeys.put("layout/v18_0", R.layout.v18);
      sKeys.put("layout/face_type_0", R.layout.face_type);
      sKeys.put("layout/tlk_0", R.layout.tlk);
      sKeys.put("layout/qol_0", R.layout.qol);
      sKeys.put("layout/n_f_0", R.layout.n_f);
      sKeys.put("layout/rfy_0", R.layout.rfy);
      sKeys.put("layout/container_title_0", R.layout.container_title);
      sKeys.put("layout/title_bar_0", R.layout.title_bar);
      sKeys.put("layout/activity_ad_0", R.layout.activity_ad);
      sKeys.put("layout/two_0", R.layout.two);
      sKeys.put("layout/progress_dialog_0", R.layout.progress_dialog);
      sKeys.put("layout/message_dialog_0", R.layout.message_dialog);
      sKeys.put("layout/ad_dialog_0", R.layout.ad_dialog);
      sKeys.put("layout/dialog_layout_0", R.layout.dialog_layout);
      sKeys.put("layout/buttons_dialog_0", R.layout.buttons_dialog);
      sKeys.put("layout/item_view_0", R.layout.item_view);
      sKeys.put("layout/lottie_item_0", R.layout.lottie_item);
      sKeys.put("layout/dialog_ad_0", R.layout.dialog_ad);
      sKeys.put("layout/wallpaper_set_0", R.layout.wallpaper_set);
      sKeys.put("layout/wallpaper_animation_0", R.layout.wallpaper_animation);
      sKeys.put("layout/nxo_0", R.layout.nxo);
      sKeys.put("layout/b1f_0", R.layout.b1f);
      sKeys.put("layout/x5s_0", R.layout.x5s);
      sKeys.put("layout/model_show_0", R.layout.model_show);
      sKeys.put("layout/lny_0", R.layout.lny);
      sKeys.put("layout/wi6_0", R.layout.wi6);
      sKeys.put("layout/ftw_0", R.layout.ftw);
      sKeys.put("layout/qj3_0", R.layout.qj3);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
    }
  }
}
