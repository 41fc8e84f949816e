/*
 * Starts the assignment list screen directly, with semester S2 and subject SUB3 as extras, and
 * checks two failure paths. A false status reply ends in a "No Assignment" toast. Tapping a row
 * whose file no installed app can view ends in a "viewer not available" toast.
 */
package clg.project.lkc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AssignmentViewActivityTest {
    @Rule
    public Api api = new Api();

    @Before
    public void signedIn() {
        Api.signedIn();
    }

    private AssignmentViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssignmentViewActivity.class)
                .putExtra("semid", "S2").putExtra("subid", "SUB3");
        return Robolectric.buildActivity(AssignmentViewActivity.class, intent).setup().get();
    }

    @Test
    public void anEmptyReplySaysThereIsNoAssignment() throws Exception {
        // The reply is set before open() because the screen's request goes out while the activity
        // starts.
        api.reply("/v1/assignments", "{'status':'false'}");
        open();
        // The test waits for the request first, then polls until a toast exists, since the reply
        // is handled after open() returns.
        api.request("/v1/assignments");
        Api.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No Assignment For you.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileWithNoViewerIsSaid() throws Exception {
        api.reply("/v1/assignments", "{'status':'true','data':{'AssignmentDetails':[{'path':'http://files.test/a.pdf'}]}}");
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves a started intent, so the VIEW intent for the PDF cannot silently
        // succeed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AssignmentViewActivity activity = open();
        // Row 0 holds the reply's only assignment, and the click targets its clMain view.
        Api.click(activity.findViewById(R.id.rvAssign), 0, R.id.clMain);
        assertEquals("Document viewer is not available", ShadowToast.getTextOfLatestToast());
    }
}
