/*
 * Connects this app's layouts to their binding classes for the AndroidX data binding library.
 * getDataBinder converts an R.layout id into a local constant from 1 to 16 using
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag equals the expected "layout/<name>_0"
 * string, and builds the matching binding. getLayoutId does the reverse lookup, from a tag string
 * to an R.layout id, through InnerLayoutIdLookup. convertBrIdToString names binding variables
 * through InnerBrLookup. collectDependencies adds the library's base-adapters mapper. Adding a
 * layout means adding a constant, an entry in both lookup tables and a case in the single-view
 * switch, all using the same tag string.
 */
package clg.project.lkc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import clg.project.lkc.databinding.ActivityAssignmentViewBindingImpl;
import clg.project.lkc.databinding.ActivityExcelViewBindingImpl;
import clg.project.lkc.databinding.ActivityLoginBindingImpl;
import clg.project.lkc.databinding.ActivityMainBindingImpl;
import clg.project.lkc.databinding.FragmentAboutUsBindingImpl;
import clg.project.lkc.databinding.FragmentAssignmentBindingImpl;
import clg.project.lkc.databinding.FragmentAttendanceBindingImpl;
import clg.project.lkc.databinding.FragmentChangePassowrdBindingImpl;
import clg.project.lkc.databinding.FragmentResultBindingImpl;
import clg.project.lkc.databinding.FragmentSalesorderBindingImpl;
import clg.project.lkc.databinding.FragmentTimetableBindingImpl;
import clg.project.lkc.databinding.FragmentUserprofileBindingImpl;
import clg.project.lkc.databinding.RowAssignmentBindingImpl;
import clg.project.lkc.databinding.RowResultBindingImpl;
import clg.project.lkc.databinding.RowSalesorderBindingImpl;
import clg.project.lkc.databinding.RowSemesterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYASSIGNMENTVIEW = 1;

  private static final int LAYOUT_ACTIVITYEXCELVIEW = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_FRAGMENTABOUTUS = 5;

  private static final int LAYOUT_FRAGMENTASSIGNMENT = 6;

  private static final int LAYOUT_FRAGMENTATTENDANCE = 7;

  private static final int LAYOUT_FRAGMENTCHANGEPASSOWRD = 8;

  private static final int LAYOUT_FRAGMENTRESULT = 9;

  private static final int LAYOUT_FRAGMENTSALESORDER = 10;

  private static final int LAYOUT_FRAGMENTTIMETABLE = 11;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 12;

  private static final int LAYOUT_ROWASSIGNMENT = 13;

  private static final int LAYOUT_ROWRESULT = 14;

  private static final int LAYOUT_ROWSALESORDER = 15;

  private static final int LAYOUT_ROWSEMESTER = 16;

  /**
   * The initial capacity of 16 matches the sixteen layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assignment_view, LAYOUT_ACTIVITYASSIGNMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_excel_view, LAYOUT_ACTIVITYEXCELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assignment, LAYOUT_FRAGMENTASSIGNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attendance, LAYOUT_FRAGMENTATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_passowrd, LAYOUT_FRAGMENTCHANGEPASSOWRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salesorder, LAYOUT_FRAGMENTSALESORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable, LAYOUT_FRAGMENTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userprofile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_assignment, LAYOUT_ROWASSIGNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_result, LAYOUT_ROWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_salesorder, LAYOUT_ROWSALESORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_semester, LAYOUT_ROWSEMESTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.row_result maps to 14 and reaches the row_result case. An id missing
    // from the table gives 0, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag marks which layout the root was inflated from. A null tag means the view did not
      // come from one of these binding layouts, so the code throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASSIGNMENTVIEW: {
          // A known layout whose tag does not match throws IllegalArgumentException rather than
          // returning null. For example, a root tagged "layout/activity_login_0" under the
          // activity_assignment_view case throws.
          if ("layout/activity_assignment_view_0".equals(tag)) {
            return new ActivityAssignmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assignment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCELVIEW: {
          if ("layout/activity_excel_view_0".equals(tag)) {
            return new ActivityExcelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_excel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSIGNMENT: {
          if ("layout/fragment_assignment_0".equals(tag)) {
            return new FragmentAssignmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assignment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENDANCE: {
          if ("layout/fragment_attendance_0".equals(tag)) {
            return new FragmentAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSOWRD: {
          if ("layout/fragment_change_passowrd_0".equals(tag)) {
            return new FragmentChangePassowrdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_passowrd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALESORDER: {
          if ("layout/fragment_salesorder_0".equals(tag)) {
            return new FragmentSalesorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_salesorder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLE: {
          if ("layout/fragment_timetable_0".equals(tag)) {
            return new FragmentTimetableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_userprofile_0".equals(tag)) {
            return new FragmentUserprofileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_userprofile is invalid. Received: " + tag);
        }
        // The row layouts follow the same rule as the activity and fragment layouts: each tag must
        // match exactly, or the call throws.
        case  LAYOUT_ROWASSIGNMENT: {
          if ("layout/row_assignment_0".equals(tag)) {
            return new RowAssignmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_assignment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRESULT: {
          if ("layout/row_result_0".equals(tag)) {
            return new RowResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSALESORDER: {
          if ("layout/row_salesorder_0".equals(tag)) {
            return new RowSalesorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_salesorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSEMESTER: {
          if ("layout/row_semester_0".equals(tag)) {
            return new RowSemesterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_semester is invalid. Received: " + tag);
        }
      }
    }
    // Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case above that either returns or
    // throws, so this line is reached only for ids that are not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In this multi-root variant, a null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read, and a missing tag still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so after the tag check every path through this method returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, the same "not found" value used by the layout
    // lookup.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/row_semester_0" gives R.layout.row_semester.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's own mapper is returned as a dependency, so binding lookups can also go through
    // it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * A capacity of 2 is allotted, but only the "_all" entry, matching BR._all, is stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key must be exactly the same string that getDataBinder compares against for that
     * layout; otherwise getLayoutId and getDataBinder would disagree about the same view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_assignment_view_0", R.layout.activity_assignment_view);
      sKeys.put("layout/activity_excel_view_0", R.layout.activity_excel_view);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_assignment_0", R.layout.fragment_assignment);
      sKeys.put("layout/fragment_attendance_0", R.layout.fragment_attendance);
      sKeys.put("layout/fragment_change_passowrd_0", R.layout.fragment_change_passowrd);
      sKeys.put("layout/fragment_result_0", R.layout.fragment_result);
      sKeys.put("layout/fragment_salesorder_0", R.layout.fragment_salesorder);
      sKeys.put("layout/fragment_timetable_0", R.layout.fragment_timetable);
      sKeys.put("layout/fragment_userprofile_0", R.layout.fragment_userprofile);
      sKeys.put("layout/row_assignment_0", R.layout.row_assignment);
      sKeys.put("layout/row_result_0", R.layout.row_result);
      sKeys.put("layout/row_salesorder_0", R.layout.row_salesorder);
      sKeys.put("layout/row_semester_0", R.layout.row_semester);
    }
  }
}
