/*
 * Maps this app's layout resource ids and view tags to their data-binding classes, for the Android
 * data binding library. Each layout gets a small local number, and a static SparseIntArray turns
 * an R.layout id into that number. A switch in getDataBinder then uses the number to check the
 * root view's tag and build the matching binding object. getLayoutId goes the other way, from a
 * tag string to an R.layout id, and convertBrIdToString turns a binding-variable number into its
 * property name. All tables are filled in static initializers when their classes load and are only
 * read afterwards, so the calls need no set-up order.
 */
package student.gotoschool.bamboo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import student.gotoschool.bamboo.databinding.AccountForgetActivityBindingImpl;
import student.gotoschool.bamboo.databinding.AccountLoginActivityBindingImpl;
import student.gotoschool.bamboo.databinding.AccountPasswordLoginActivityBindingImpl;
import student.gotoschool.bamboo.databinding.AccountPasswordResetActivityBindingImpl;
import student.gotoschool.bamboo.databinding.AccountPersonActivityBindingImpl;
import student.gotoschool.bamboo.databinding.ActivityMainBindingImpl;
import student.gotoschool.bamboo.databinding.ItemTaskChildListViewBindingImpl;
import student.gotoschool.bamboo.databinding.ItemTaskFinishingViewBindingImpl;
import student.gotoschool.bamboo.databinding.MainDiscoverFragmentBindingImpl;
import student.gotoschool.bamboo.databinding.MainDiscoverHistoryNoticeActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MainLessonDetailActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MainMineFragmentBindingImpl;
import student.gotoschool.bamboo.databinding.MainNoticeDetailActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MainSeftBooksListActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MainSelfFragmentBindingImpl;
import student.gotoschool.bamboo.databinding.MainSelfLessonDetailActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MainSelfLessonTaskActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MainTaskActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MainTaskDetailActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MainTaskFinishFragmentBindingImpl;
import student.gotoschool.bamboo.databinding.MainTaskFragmentBindingImpl;
import student.gotoschool.bamboo.databinding.MainTaskMoreActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MianTaskFinishFragmentBindingImpl;
import student.gotoschool.bamboo.databinding.MineAboutActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MineAddClassActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MineRecordActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MineSelfScoreActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MineSelfScoreDetailActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MineSettingActivityBindingImpl;
import student.gotoschool.bamboo.databinding.MineStudyTab1FragmentBindingImpl;
import student.gotoschool.bamboo.databinding.ModuleActivityMineFeedBackBindingImpl;
import student.gotoschool.bamboo.databinding.PersonInfoActivityBindingImpl;

/**
 * Each layout handled here appears in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case with its tag string in the single-view getDataBinder, and a
 * tag entry in InnerLayoutIdLookup. If one of these is left out, the lookups for that layout
 * return null or 0 instead of a binding or a resource id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 32 with no gaps or repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACCOUNTFORGETACTIVITY = 1;

  private static final int LAYOUT_ACCOUNTLOGINACTIVITY = 2;

  private static final int LAYOUT_ACCOUNTPASSWORDLOGINACTIVITY = 3;

  private static final int LAYOUT_ACCOUNTPASSWORDRESETACTIVITY = 4;

  private static final int LAYOUT_ACCOUNTPERSONACTIVITY = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ITEMTASKCHILDLISTVIEW = 7;

  private static final int LAYOUT_ITEMTASKFINISHINGVIEW = 8;

  private static final int LAYOUT_MAINDISCOVERFRAGMENT = 9;

  private static final int LAYOUT_MAINDISCOVERHISTORYNOTICEACTIVITY = 10;

  private static final int LAYOUT_MAINLESSONDETAILACTIVITY = 11;

  private static final int LAYOUT_MAINMINEFRAGMENT = 12;

  private static final int LAYOUT_MAINNOTICEDETAILACTIVITY = 13;

  private static final int LAYOUT_MAINSEFTBOOKSLISTACTIVITY = 14;

  private static final int LAYOUT_MAINSELFFRAGMENT = 15;

  private static final int LAYOUT_MAINSELFLESSONDETAILACTIVITY = 16;

  private static final int LAYOUT_MAINSELFLESSONTASKACTIVITY = 17;

  private static final int LAYOUT_MAINTASKACTIVITY = 18;

  private static final int LAYOUT_MAINTASKDETAILACTIVITY = 19;

  private static final int LAYOUT_MAINTASKFINISHFRAGMENT = 20;

  private static final int LAYOUT_MAINTASKFRAGMENT = 21;

  private static final int LAYOUT_MAINTASKMOREACTIVITY = 22;

  private static final int LAYOUT_MIANTASKFINISHFRAGMENT = 23;

  private static final int LAYOUT_MINEABOUTACTIVITY = 24;

  private static final int LAYOUT_MINEADDCLASSACTIVITY = 25;

  private static final int LAYOUT_MINERECORDACTIVITY = 26;

  private static final int LAYOUT_MINESELFSCOREACTIVITY = 27;

  private static final int LAYOUT_MINESELFSCOREDETAILACTIVITY = 28;

  private static final int LAYOUT_MINESETTINGACTIVITY = 29;

  private static final int LAYOUT_MINESTUDYTAB1FRAGMENT = 30;

  private static final int LAYOUT_MODULEACTIVITYMINEFEEDBACK = 31;

  /**
   * This is the highest local number, so a new layout would take 33.
   */
  private static final int LAYOUT_PERSONINFOACTIVITY = 32;

  /**
   * Keyed by R.layout resource id, holding the local number. It is sized for the 32 entries put
   * below, and a key that was never put yields 0 from get.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each put pairs one layout resource with one constant, and that pairing must match the switch
    // case that builds the layout's binding. If R.layout.a were paired with layout b's constant, a
    // view inflated from a would be checked against b's tag and rejected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_forget_activity, LAYOUT_ACCOUNTFORGETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_login_activity, LAYOUT_ACCOUNTLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_password_login_activity, LAYOUT_ACCOUNTPASSWORDLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_password_reset_activity, LAYOUT_ACCOUNTPASSWORDRESETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_person_activity, LAYOUT_ACCOUNTPERSONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_child_list_view, LAYOUT_ITEMTASKCHILDLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_finishing_view, LAYOUT_ITEMTASKFINISHINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_discover_fragment, LAYOUT_MAINDISCOVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_discover_history_notice_activity, LAYOUT_MAINDISCOVERHISTORYNOTICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_lesson_detail_activity, LAYOUT_MAINLESSONDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_mine_fragment, LAYOUT_MAINMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_notice_detail_activity, LAYOUT_MAINNOTICEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_seft_books_list_activity, LAYOUT_MAINSEFTBOOKSLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_self_fragment, LAYOUT_MAINSELFFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_self_lesson_detail_activity, LAYOUT_MAINSELFLESSONDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_self_lesson_task_activity, LAYOUT_MAINSELFLESSONTASKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_task_activity, LAYOUT_MAINTASKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_task_detail_activity, LAYOUT_MAINTASKDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_task_finish_fragment, LAYOUT_MAINTASKFINISHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_task_fragment, LAYOUT_MAINTASKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_task_more_activity, LAYOUT_MAINTASKMOREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mian_task_finish_fragment, LAYOUT_MIANTASKFINISHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_about_activity, LAYOUT_MINEABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_add_class_activity, LAYOUT_MINEADDCLASSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_record_activity, LAYOUT_MINERECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_self_score_activity, LAYOUT_MINESELFSCOREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_self_score_detail_activity, LAYOUT_MINESELFSCOREDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_setting_activity, LAYOUT_MINESETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_study_tab1_fragment, LAYOUT_MINESTUDYTAB1FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_mine_feed_back, LAYOUT_MODULEACTIVITYMINEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_info_activity, LAYOUT_PERSONINFOACTIVITY);
  }

  /**
   * Builds the binding for a single root view. The R.layout id is first turned into a local
   * number; an unknown id gives 0, and the method returns null without reading the view. For a
   * known layout, the root must carry a tag exactly equal to "layout/<name>_0" for that same
   * layout, or an exception is thrown. Example: R.layout.main_task_activity gives 18, the tag
   * "layout/main_task_activity_0" matches, and a MainTaskActivityBindingImpl is built over the
   * given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not in the table. Negative values cannot occur, because every stored
    // value is between 1 and 32.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from layouts outside the table may carry
      // any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported with a plain RuntimeException. This is separate from the
        // IllegalArgumentException thrown when a tag is present but names another layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals on the tag object. A tag that is not a String, or a String
      // with another suffix such as "_1", fails the test and reaches that case's throw.
      switch(localizedLayoutId) {
        // Every case has the same shape: one exact tag string, one binding class built from the
        // component and the root view, and a throw that names the layout and the tag received.
        case  LAYOUT_ACCOUNTFORGETACTIVITY: {
          if ("layout/account_forget_activity_0".equals(tag)) {
            return new AccountForgetActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_forget_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTLOGINACTIVITY: {
          if ("layout/account_login_activity_0".equals(tag)) {
            return new AccountLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTPASSWORDLOGINACTIVITY: {
          if ("layout/account_password_login_activity_0".equals(tag)) {
            return new AccountPasswordLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_password_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTPASSWORDRESETACTIVITY: {
          if ("layout/account_password_reset_activity_0".equals(tag)) {
            return new AccountPasswordResetActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_password_reset_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTPERSONACTIVITY: {
          if ("layout/account_person_activity_0".equals(tag)) {
            return new AccountPersonActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_person_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKCHILDLISTVIEW: {
          if ("layout/item_task_child_list_view_0".equals(tag)) {
            return new ItemTaskChildListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_child_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKFINISHINGVIEW: {
          if ("layout/item_task_finishing_view_0".equals(tag)) {
            return new ItemTaskFinishingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_finishing_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDISCOVERFRAGMENT: {
          if ("layout/main_discover_fragment_0".equals(tag)) {
            return new MainDiscoverFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_discover_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDISCOVERHISTORYNOTICEACTIVITY: {
          if ("layout/main_discover_history_notice_activity_0".equals(tag)) {
            return new MainDiscoverHistoryNoticeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_discover_history_notice_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINLESSONDETAILACTIVITY: {
          if ("layout/main_lesson_detail_activity_0".equals(tag)) {
            return new MainLessonDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_lesson_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMINEFRAGMENT: {
          if ("layout/main_mine_fragment_0".equals(tag)) {
            return new MainMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINNOTICEDETAILACTIVITY: {
          if ("layout/main_notice_detail_activity_0".equals(tag)) {
            return new MainNoticeDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_notice_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSEFTBOOKSLISTACTIVITY: {
          if ("layout/main_seft_books_list_activity_0".equals(tag)) {
            return new MainSeftBooksListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_seft_books_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSELFFRAGMENT: {
          if ("layout/main_self_fragment_0".equals(tag)) {
            return new MainSelfFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_self_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSELFLESSONDETAILACTIVITY: {
          if ("layout/main_self_lesson_detail_activity_0".equals(tag)) {
            return new MainSelfLessonDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_self_lesson_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSELFLESSONTASKACTIVITY: {
          if ("layout/main_self_lesson_task_activity_0".equals(tag)) {
            return new MainSelfLessonTaskActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_self_lesson_task_activity is invalid. Received: " + tag);
        }
        // Worked case: a view inflated from main_task_fragment but passed with
        // R.layout.main_task_activity maps to 18 here. Its tag "layout/main_task_fragment_0" fails
        // the equals test, and the exception names main_task_activity and shows the tag received.
        case  LAYOUT_MAINTASKACTIVITY: {
          if ("layout/main_task_activity_0".equals(tag)) {
            return new MainTaskActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_task_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTASKDETAILACTIVITY: {
          if ("layout/main_task_detail_activity_0".equals(tag)) {
            return new MainTaskDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_task_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTASKFINISHFRAGMENT: {
          if ("layout/main_task_finish_fragment_0".equals(tag)) {
            return new MainTaskFinishFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_task_finish_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTASKFRAGMENT: {
          if ("layout/main_task_fragment_0".equals(tag)) {
            return new MainTaskFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_task_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTASKMOREACTIVITY: {
          if ("layout/main_task_more_activity_0".equals(tag)) {
            return new MainTaskMoreActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_task_more_activity is invalid. Received: " + tag);
        }
        // mian_task_finish_fragment is a separate resource from main_task_finish_fragment, with
        // its own constant, tag and binding class. The spellings differ, so a tag of one never
        // matches the other's case.
        case  LAYOUT_MIANTASKFINISHFRAGMENT: {
          if ("layout/mian_task_finish_fragment_0".equals(tag)) {
            return new MianTaskFinishFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mian_task_finish_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEABOUTACTIVITY: {
          if ("layout/mine_about_activity_0".equals(tag)) {
            return new MineAboutActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_about_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEADDCLASSACTIVITY: {
          if ("layout/mine_add_class_activity_0".equals(tag)) {
            return new MineAddClassActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_add_class_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINERECORDACTIVITY: {
          if ("layout/mine_record_activity_0".equals(tag)) {
            return new MineRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESELFSCOREACTIVITY: {
          if ("layout/mine_self_score_activity_0".equals(tag)) {
            return new MineSelfScoreActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_self_score_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESELFSCOREDETAILACTIVITY: {
          if ("layout/mine_self_score_detail_activity_0".equals(tag)) {
            return new MineSelfScoreDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_self_score_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESETTINGACTIVITY: {
          if ("layout/mine_setting_activity_0".equals(tag)) {
            return new MineSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESTUDYTAB1FRAGMENT: {
          if ("layout/mine_study_tab1_fragment_0".equals(tag)) {
            return new MineStudyTab1FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_study_tab1_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYMINEFEEDBACK: {
          if ("layout/module_activity_mine_feed_back_0".equals(tag)) {
            return new ModuleActivityMineFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_mine_feed_back is invalid. Received: " + tag);
        }
        // This is the last case. A local number with no case would leave the switch and fall
        // through to the null return, even though its layout is in the lookup table.
        case  LAYOUT_PERSONINFOACTIVITY: {
          if ("layout/person_info_activity_0".equals(tag)) {
            return new PersonInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_info_activity is invalid. Received: " + tag);
        }
      }
    }
    // With the current cases this is reached only for unknown layout ids, since every known number
    // has a case that either returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. A null or empty array returns null
   * at once. For a known layout, only the first view's tag is checked for null. The method has no
   * per-layout branch here, so every call returns null unless that tag is missing, which throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up a root-view tag string in InnerLayoutIdLookup to get its R.layout id. A null tag and
   * an unknown tag both give 0, so callers cannot tell the two apart. Example:
   * "layout/mine_setting_activity_0" gives R.layout.mine_setting_activity, while
   * "layout/mine_setting_activity_1" gives 0, because only the _0 form is stored.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing key is turned into
    // 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable number into the property name stored in InnerBrLookup. Numbers 0 to
   * 40 have names; any other number returns null, since SparseArray.get gives null for a missing
   * key. Example: 38 returns "vm" and 41 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers that lookups may also consult. Here that is one mapper from the data
   * binding base adapters library, created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding-variable number to property name, used only by convertBrIdToString. Numbers
   * run without gaps from 0 to 40. Names are stored exactly as spelled and are looked up by number
   * only.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // Entry 0 is "_all", the name the data binding library uses for a change to every property
      // at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "birthday");
      sKeys.put(2, "img");
      sKeys.put(3, "gender");
      sKeys.put(4, "correct");
      sKeys.put(5, "visiable");
      sKeys.put(6, "modEnable");
      sKeys.put(7, "type");
      sKeys.put(8, "title");
      sKeys.put(9, "maxNum");
      sKeys.put(10, "finishNum");
      sKeys.put(11, "tips");
      sKeys.put(12, "result");
      sKeys.put(13, "mode");
      sKeys.put(14, "score");
      sKeys.put(15, "nullPath");
      sKeys.put(16, "visiableVulue");
      sKeys.put(17, "record");
      sKeys.put(18, "finish2");
      sKeys.put(19, "finish");
      sKeys.put(20, "id");
      sKeys.put(21, "text");
      sKeys.put(22, "ok");
      sKeys.put(23, "event");
      sKeys.put(24, "gendername");
      sKeys.put(25, "answerUrl");
      sKeys.put(26, "statue2");
      sKeys.put(27, "star");
      sKeys.put(28, "ans");
      sKeys.put(29, "mobile");
      sKeys.put(30, "statue");
      sKeys.put(31, "nameCn");
      sKeys.put(32, "nameEn");
      sKeys.put(33, "status2");
      sKeys.put(34, "userSoundsPath");
      sKeys.put(35, "typeVisible");
      sKeys.put(36, "answer");
      sKeys.put(37, "person");
      sKeys.put(38, "vm");
      sKeys.put(39, "status");
      sKeys.put(40, "desc");
    }
  }

  /**
   * Tag-to-resource table used by getLayoutId. Its keys are the same strings that getDataBinder
   * compares against, so each tag here must match its case exactly for the two directions to
   * agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Every value is an R.layout id rather than a local number, so getLayoutId's result can go
      // straight back into getDataBinder. Example: "layout/person_info_activity_0" gives
      // R.layout.person_info_activity, which maps to 32 and builds a
      // PersonInfoActivityBindingImpl.
      sKeys.put("layout/account_forget_activity_0", R.layout.account_forget_activity);
      sKeys.put("layout/account_login_activity_0", R.layout.account_login_activity);
      sKeys.put("layout/account_password_login_activity_0", R.layout.account_password_login_activity);
      sKeys.put("layout/account_password_reset_activity_0", R.layout.account_password_reset_activity);
      sKeys.put("layout/account_person_activity_0", R.layout.account_person_activity);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/item_task_child_list_view_0", R.layout.item_task_child_list_view);
      sKeys.put("layout/item_task_finishing_view_0", R.layout.item_task_finishing_view);
      sKeys.put("layout/main_discover_fragment_0", R.layout.main_discover_fragment);
      sKeys.put("layout/main_discover_history_notice_activity_0", R.layout.main_discover_history_notice_activity);
      sKeys.put("layout/main_lesson_detail_activity_0", R.layout.main_lesson_detail_activity);
      sKeys.put("layout/main_mine_fragment_0", R.layout.main_mine_fragment);
      sKeys.put("layout/main_notice_detail_activity_0", R.layout.main_notice_detail_activity);
      sKeys.put("layout/main_seft_books_list_activity_0", R.layout.main_seft_books_list_activity);
      sKeys.put("layout/main_self_fragment_0", R.layout.main_self_fragment);
      sKeys.put("layout/main_self_lesson_detail_activity_0", R.layout.main_self_lesson_detail_activity);
      sKeys.put("layout/main_self_lesson_task_activity_0", R.layout.main_self_lesson_task_activity);
      sKeys.put("layout/main_task_activity_0", R.layout.main_task_activity);
      sKeys.put("layout/main_task_detail_activity_0", R.layout.main_task_detail_activity);
      sKeys.put("layout/main_task_finish_fragment_0", R.layout.main_task_finish_fragment);
      sKeys.put("layout/main_task_fragment_0", R.layout.main_task_fragment);
      sKeys.put("layout/main_task_more_activity_0", R.layout.main_task_more_activity);
      sKeys.put("layout/mian_task_finish_fragment_0", R.layout.mian_task_finish_fragment);
      sKeys.put("layout/mine_about_activity_0", R.layout.mine_about_activity);
      sKeys.put("layout/mine_add_class_activity_0", R.layout.mine_add_class_activity);
      sKeys.put("layout/mine_record_activity_0", R.layout.mine_record_activity);
      sKeys.put("layout/mine_self_score_activity_0", R.layout.mine_self_score_activity);
      sKeys.put("layout/mine_self_score_detail_activity_0", R.layout.mine_self_score_detail_activity);
      sKeys.put("layout/mine_setting_activity_0", R.layout.mine_setting_activity);
      sKeys.put("layout/mine_study_tab1_fragment_0", R.layout.mine_study_tab1_fragment);
      sKeys.put("layout/module_activity_mine_feed_back_0", R.layout.module_activity_mine_feed_back);
      sKeys.put("layout/person_info_activity_0", R.layout.person_info_activity);
    }
  }
}
