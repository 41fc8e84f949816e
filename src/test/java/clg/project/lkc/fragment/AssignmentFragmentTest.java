/*
 * Follows the assignment flow from the drawer to the file viewer. The Assignment entry lists
 * semesters in a two-column grid, and choosing the second one requests its subjects. Choosing a
 * subject starts AssignmentViewActivity, which requests assignments with the student, class,
 * semester and subject ids and lists them. Tapping a row opens its file with a VIEW intent. The
 * second test runs the shared error-reply check for this entry.
 */
package clg.project.lkc.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clg.project.lkc.Api;
import clg.project.lkc.AssignmentViewActivity;
import clg.project.lkc.DrawerActivity;
import clg.project.lkc.R;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssignmentFragmentTest {
    @Rule
    public Api api = new Api();

    /**
     * Reads the text of a TextView found by id inside a row.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aSubjectListsItsAssignmentsAndARowOpensItsFile() throws Exception {
        Api.signedIn();
        // SemesterName and MyClassName fill the list's header, and each AssignmentDetails entry
        // becomes one row.
        api.reply("/v1/semesters", Api.SEMESTERS).reply("/v1/subjects", Api.SUBJECTS)
                .reply("/v1/assignments", "{'status':'true','data':{'SemesterName':'Semester 2','MyClassName':'BCA',"
                        + "'AssignmentDetails':[{'path':'http://files.test/a1.pdf','assigndate':'2026-3-1',"
                        + "'submitdate':'2026-3-9','Subject':'Data Structures'}]}}");
        DrawerActivity drawer = Api.screen(R.id.nav_assignment);
        RecyclerView semesters = drawer.findViewById(R.id.rvSemester);
        // The semester list must be a two-column grid.
        assertEquals(2, ((GridLayoutManager) semesters.getLayoutManager()).getSpanCount());
        // Position 1 is the second semester, and the subjects request must carry it as S2.
        Api.click(semesters, 1, R.id.btnSem1);
        assertEquals("S2", api.request("/v1/subjects").getRequestUrl().queryParameter("semester_id"));
        Api.click(drawer.findViewById(R.id.rvSubject), 0, R.id.clMain);

        // Robolectric records the started intent instead of launching it, so the test builds the
        // list screen from that same intent.
        Intent opened = shadowOf(drawer).getNextStartedActivity();
        AssignmentViewActivity list = Robolectric.buildActivity(AssignmentViewActivity.class, opened).setup().get();
        HttpUrl asked = api.request("/v1/assignments").getRequestUrl();
        // All four ids are joined into one string, so a failure shows every value: student 7,
        // class C1, semester S2 and subject SUB3.
        assertEquals("7 C1 S2 SUB3", asked.queryParameter("student_id") + " " + asked.queryParameter("class_id")
                + " " + asked.queryParameter("semester_id") + " " + asked.queryParameter("subject_id"));
        RecyclerView rows = list.findViewById(R.id.rvAssign);
        // Rows appear only after the reply is handled, so the test polls the adapter's item count.
        Api.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("Semester 2", ((TextView) list.findViewById(R.id.tvSemester)).getText().toString());
        // The tvSubject header shows the class name BCA, taken from MyClassName.
        assertEquals("BCA", ((TextView) list.findViewById(R.id.tvSubject)).getText().toString());
        android.view.View row = Api.row(rows, 0);
        assertEquals("Data Structures", text(row, R.id.tvSub));
        // The dates are shown as sent, behind the prefixes Assigned and Submit.
        assertEquals("Assigned 2026-3-1", text(row, R.id.tvAssignDate));
        assertEquals("Submit 2026-3-9", text(row, R.id.tvSubmitDate));
        // The click goes to the row's clMain view, which starts the viewer.
        row.findViewById(R.id.clMain).performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://files.test/a1.pdf", view.getDataString());
    }

    @Test
    public void errorRepliesCloseTheDialogAndListNothing() throws Exception {
        Api.signedIn();
        api.errorReplies(R.id.nav_assignment, R.id.rvSubject, "/v1/subjects");
    }
}
