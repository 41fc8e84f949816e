/*
 * Follows the e-resources flow the same way as the assignment one: the Resources entry, the second
 * semester, then the first subject. That subject starts ResourcesActivity, which requests
 * eresources for subject SUB3 and lists each file with its subject and creation date but no submit
 * date. Tapping a row opens the file's URL with a VIEW intent. The second test runs the shared
 * error-reply check for this entry.
 */
package clg.project.lkc.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clg.project.lkc.Api;
import clg.project.lkc.DrawerActivity;
import clg.project.lkc.R;
import clg.project.lkc.ResourcesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentResoucesTest {
    @Rule
    public Api api = new Api();

    @Test
    public void aSubjectListsItsResourcesAndARowOpensItsFile() throws Exception {
        Api.signedIn();
        // Each EresourceDetails entry becomes one row; resources carry Createddate and no submit
        // date.
        api.reply("/v1/semesters", Api.SEMESTERS).reply("/v1/subjects", Api.SUBJECTS)
                .reply("/v1/eresources", "{'status':'true','data':{'SemesterName':'Semester 2','MyClassName':'BCA',"
                        + "'EresourceDetails':[{'path':'http://files.test/notes.pdf','Createddate':'2026-3-2',"
                        + "'Subject':'Data Structures'}]}}");
        DrawerActivity drawer = Api.screen(R.id.nav_resources);
        Api.click(drawer.findViewById(R.id.rvSemester), 1, R.id.btnSem1);
        Api.click(drawer.findViewById(R.id.rvSubject), 0, R.id.clMain);

        Intent opened = shadowOf(drawer).getNextStartedActivity();
        // Robolectric records the started intent instead of launching it, so the test checks its
        // target and builds ResourcesActivity from it.
        assertEquals(ResourcesActivity.class.getName(), opened.getComponent().getClassName());
        ResourcesActivity list = Robolectric.buildActivity(ResourcesActivity.class, opened).setup().get();
        assertEquals("SUB3", api.request("/v1/eresources").getRequestUrl().queryParameter("subject_id"));
        // The list uses the rvAssign id, and its rows use the same view ids as assignment rows.
        RecyclerView rows = list.findViewById(R.id.rvAssign);
        Api.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("Semester 2", ((TextView) list.findViewById(R.id.tvSemester)).getText().toString());
        View row = Api.row(rows, 0);
        assertEquals("Data Structures", ((TextView) row.findViewById(R.id.tvSub)).getText().toString());
        // tvAssignDate holds the creation date behind a Created prefix.
        assertEquals("Created 2026-3-2", ((TextView) row.findViewById(R.id.tvAssignDate)).getText().toString());
        // GONE, not just empty, so the submit-date view takes no space in the row.
        assertEquals(View.GONE, row.findViewById(R.id.tvSubmitDate).getVisibility());
        row.findViewById(R.id.clMain).performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://files.test/notes.pdf", view.getDataString());
    }

    @Test
    public void errorRepliesCloseTheDialogAndListNothing() throws Exception {
        Api.signedIn();
        api.errorReplies(R.id.nav_resources, R.id.rvSubject, "/v1/subjects");
    }
}
