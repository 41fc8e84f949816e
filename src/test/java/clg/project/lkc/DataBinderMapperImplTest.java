/*
 * Checks the generated data-binding mapper against every layout in LAYOUTS. Each layout must
 * inflate to a binding class named after it, and its root tag "layout/<name>_0" must map back to
 * the same layout id. A second test checks three refusals: a view tagged for another layout, a
 * view with no tag, and an unknown tag, which maps to 0.
 */
package clg.project.lkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * Sixteen layout names, looked up by name at runtime; a name missing from resources gives id 0
     * and its inflation fails.
     */
    private static final String[] LAYOUTS = {"activity_assignment_view", "activity_excel_view", "activity_login",
            "activity_main", "fragment_about_us", "fragment_assignment", "fragment_attendance",
            "fragment_change_passowrd", "fragment_result", "fragment_salesorder", "fragment_timetable",
            "fragment_userprofile", "row_assignment", "row_result", "row_salesorder", "row_semester"};

    @Test
    public void eachLayoutInflatesToItsBindingAndItsTagMapsBack() {
        // The activity only supplies resources and a themed layout inflater for inflation.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (String name : LAYOUTS) {
            int layout = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout, null, false);
            StringBuilder type = new StringBuilder();
            // Builds the expected class name word by word: row_semester splits into row and
            // semester, giving RowSemester and so RowSemesterBindingImpl.
            for (String word : name.split("_")) {
                type.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(type + "BindingImpl", binding.getClass().getSimpleName());
            // The tag lookup must return the same id that getIdentifier found for that layout
            // name.
            assertEquals(layout, mapper.getLayoutId("layout/" + name + "_0"));
        }
    }

    @Test
    public void aWrongOrMissingRootTagIsRefusedAndAnUnknownTagHasNoLayout() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(Robolectric.setupActivity(LoginActivity.class));
        view.setTag("layout/row_result_0");
        // The tag names row_result while the layout id is row_semester, and this mismatch must
        // raise IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.row_semester));
        view.setTag(null);
        // With no tag at all, the test only requires some RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.row_semester));
        // A tag the mapper does not know yields 0 rather than an exception.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }
}
