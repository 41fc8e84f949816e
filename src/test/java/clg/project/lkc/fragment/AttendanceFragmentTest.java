/*
 * Covers the attendance flow after setup has chosen the second semester and the first subject. The
 * subject opens a date picker, and a chosen date sends an attendance request. A true reply is
 * shown in a dialog, and a false status gives a toast. A reply arriving after the screen was left
 * shows nothing. DAY is the shared start of a true reply, and each test completes it with its own
 * Remarks array.
 */
package clg.project.lkc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import clg.project.lkc.Api;
import clg.project.lkc.DrawerActivity;
import clg.project.lkc.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AttendanceFragmentTest {
    /**
     * DAY is unclosed JSON; appending a Remarks array and two closing braces completes it, as in
     * DAY + "[]}}".
     */
    private static final String DAY = "{'status':'true','data':{'date':'2026-3-5','SemesterName':'Semester 2',"
            + "'SubjectName':'Data Structures','MyClassName':'BCA','Remarks':";
    @Rule
    public Api api = new Api();
    private DrawerActivity drawer;

    @Before
    public void pickSemesterAndSubject() throws Exception {
        Api.signedIn();
        api.reply("/v1/semesters", Api.SEMESTERS).reply("/v1/subjects", Api.SUBJECTS);
        drawer = Api.screen(R.id.nav_attendance);
        Api.click(drawer.findViewById(R.id.rvSemester), 1, R.id.btnSem1);
        // Choosing the subject opens the date picker that each test then works with.
        Api.click(drawer.findViewById(R.id.rvSubject), 0, R.id.clMain);
    }

    /** Picks 5 March 2026 in the date picker that the subject opened, and waits for the reply. */
    private void pickDate() throws Exception {
        // The picker is the latest dialog because choosing the subject opened it.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March; the request carries 2026-3-5, meaning the
        // month is sent plus one and without zero padding.
        picker.updateDate(2026, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2026-3-5", api.request("/v1/attendance").getRequestUrl().queryParameter("date"));
        // Runs pending main-looper work before the test looks for the result.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads text from a view in the latest AlertDialog, the one showing the day's attendance.
     */
    private static String text(int id) {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void aDateShowsThatDaysAttendance() throws Exception {
        api.reply("/v1/attendance", DAY + "['Present','On time']}}");
        pickDate();
        Api.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Class : BCA", text(R.id.name1));
        assertEquals("Date : 2026-3-5", text(R.id.delivery_date));
        assertEquals("Semester : Semester 2", text(R.id.statusmsg));
        assertEquals("Subject : Data Structures", text(R.id.grand_total));
        // Only the first remark is shown: ['Present','On time'] gives "Remarks : Present".
        assertEquals("Remarks : Present", text(R.id.address));
    }

    @Test
    public void noRemarkOrNoAttendanceIsSaid() throws Exception {
        api.reply("/v1/attendance", DAY + "[]}}");
        pickDate();
        Api.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // An empty Remarks array still shows the label, with nothing after it.
        assertEquals("Remarks : ", text(R.id.address));
        // Closing the dialog clears the way for the second round.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.close).performClick();

        api.reply("/v1/attendance", "{'status':'false'}");
        // Tapping the subject again opens a new picker for the false-status request.
        Api.click(drawer.findViewById(R.id.rvSubject), 0, R.id.clMain);
        pickDate();
        Api.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No Attendance For this date.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScreenLeftBeforeTheReplyShowsNothing() throws Exception {
        api.reply("/v1/attendance", DAY + "['Present']}}");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // onClick is called directly on the picker, and the dialog shown during the fetch is
        // captured before its request is awaited.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        Dialog fetching = ShadowDialog.getLatestDialog();
        // Leaving the screen while the request is pending must dismiss that dialog at once.
        drawer.getSupportFragmentManager().popBackStackImmediate();
        assertFalse(fetching.isShowing());
        api.request("/v1/attendance");
        Api.settle();
        // The late reply must not produce any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorRepliesCloseTheDialogAndListNothing() throws Exception {
        // Overrides the semester and subject replies from setup with null before the shared
        // error-reply check.
        api.reply("/v1/semesters", null).reply("/v1/subjects", null);
        api.errorReplies(R.id.nav_attendance, R.id.rvSubject, "/v1/subjects");
    }
}
