/*
 * Checks the results screen: picking a semester requests and lists its marks, leaving the screen
 * mid-fetch closes the progress dialog, and error replies are handled by the shared Api helper.
 */
package clg.project.lkc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clg.project.lkc.Api;
import clg.project.lkc.DrawerActivity;
import clg.project.lkc.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultFragmentsTest {
    /**
     * One subject with 81 marks, which the first test expects as row 0 of the results list.
     */
    private static final String MARKS = "{'status':'true','data':{'MarksDetails':[{'Subject':'Data Structures','marks':'81'}]}}";
    @Rule
    public Api api = new Api();

    @Test
    public void aSemesterListsItsMarks() throws Exception {
        Api.signedIn();
        api.reply("/v1/semesters", Api.SEMESTERS).reply("/v1/results", MARKS);
        DrawerActivity drawer = Api.screen(R.id.nav_results);
        // Clicks the semester button in row 1, which the next line expects to carry id S2 from
        // Api.SEMESTERS.
        Api.click(drawer.findViewById(R.id.rvSemester), 1, R.id.btnSem1);
        assertEquals("S2", api.request("/v1/results").getRequestUrl().queryParameter("semester_id"));
        RecyclerView marks = drawer.findViewById(R.id.rvResult);
        // The marks arrive after the request, so the list is polled until it fills rather than
        // read at once.
        Api.waitFor(() -> marks.getAdapter().getItemCount() > 0);
        View row = Api.row(marks, 0);
        assertEquals("Data Structures", ((TextView) row.findViewById(R.id.tvSub)).getText().toString());
        assertEquals("81", ((TextView) row.findViewById(R.id.tvMarks)).getText().toString());
    }

    @Test
    public void aScreenLeftWhileMarksLoadClosesItsDialog() throws Exception {
        Api.signedIn();
        api.reply("/v1/semesters", Api.SEMESTERS).reply("/v1/results", MARKS);
        DrawerActivity drawer = Api.screen(R.id.nav_results);
        RecyclerView semesters = drawer.findViewById(R.id.rvSemester);
        // Row 1 exists only after the semester list has at least two entries.
        Api.waitFor(() -> semesters.getAdapter().getItemCount() > 1);
        Api.row(semesters, 1).findViewById(R.id.btnSem1).performClick();
        Dialog fetching = ShadowDialog.getLatestDialog();
        // Leaves the screen before the marks reply is handled; the dialog must not stay open on a
        // screen that is gone.
        drawer.getSupportFragmentManager().popBackStackImmediate();
        assertFalse(fetching.isShowing());
    }

    @Test
    public void errorRepliesCloseTheDialogAndListNothing() throws Exception {
        Api.signedIn();
        api.errorReplies(R.id.nav_results, R.id.rvResult, "/v1/results");
    }
}
