/*
 * Drives the login form by filling the email and password fields and pressing the form's last
 * button, then checks what follows. Success is a chain of three requests: login, details and
 * token. It ends with the student stored and the drawer screen started. Each test registers
 * replies for the paths it needs before signing in, and reads UserRepo afterwards to see what was
 * stored. Other cases cover empty fields, which send nothing, a missing network, which offers the
 * settings, and false or error replies, which leave nothing stored.
 */
package clg.project.lkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import clg.project.lkc.database.UserAcc;
import clg.project.lkc.database.UserRepo;

import com.google.android.material.textfield.TextInputLayout;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Its message becomes the welcome toast, and its StudentId 7 is passed on to the details
     * request.
     */
    private static final String LOGIN = "{'status':'true','message':'Welcome Asha','StudentId':'7'}";
    /**
     * Its fields fill the stored UserAcc: StudentId 7 goes to id, MyClassid C1 to myClassid,
     * SemesterID S2 to semesterID, and Rollno R-7 to token.
     */
    private static final String DETAILS = "{'status':'true','data':{'StudentId':'7','MyClassid':'C1',"
            + "'SemesterID':'S2','Rollno':'R-7'}}";
    @Rule
    public Api api = new Api();
    private LoginActivity activity;

    @Before
    public void start() {
        // setupActivity runs create, start and resume, so the form exists before each test.
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    private void signIn(String user, String password) {
        ((EditText) activity.findViewById(R.id.email)).setText(user);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        // The submit button is taken as the last child of the layout holding the user name field,
        // so reordering that layout breaks signIn.
        LinearLayout form = (LinearLayout) activity.findViewById(R.id.usertext).getParent();
        ((Button) form.getChildAt(form.getChildCount() - 1)).performClick();
    }

    /**
     * Returns the error set on a TextInputLayout, or null when none is set.
     */
    private CharSequence error(int field) {
        return ((TextInputLayout) activity.findViewById(field)).getError();
    }

    @Test
    public void rightCredentialsStoreTheStudentSendTheTokenAndOpenTheDrawer() throws Exception {
        // Replies are chained; these three paths make up the full success sequence.
        api.reply("/v1/user/login", LOGIN).reply("/v1/user/details", DETAILS).reply("/v1/user/token", "{'msg':'ok'}");
        signIn("asha", "asha123");

        // The credentials travel as query parameters of the login URL.
        RecordedRequest login = api.request("/v1/user/login");
        assertEquals("asha", login.getRequestUrl().queryParameter("username"));
        assertEquals("asha123", login.getRequestUrl().queryParameter("password"));
        // The toast appears only once the reply is handled, so the test polls for it.
        Api.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Welcome Asha", ShadowToast.getTextOfLatestToast());
        // The details request is made only after the login reply and carries its StudentId.
        assertEquals("7", api.request("/v1/user/details").getRequestUrl().queryParameter("student_id"));
        RecordedRequest token = api.request("/v1/user/token");
        // The token request sends the typed user name as its email parameter.
        assertEquals("asha", token.getRequestUrl().queryParameter("email"));

        // A new UserRepo over the same context reads the stored student back.
        UserAcc user = new UserRepo(activity).getUser();
        assertEquals("7", user.id);
        assertEquals("C1", user.myClassid);
        assertEquals("S2", user.semesterID);
        assertEquals("R-7", user.token);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes after starting the drawer.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyUserNameIsAnErrorOnUsertextAndSendsNothing() {
        // Also checks that the activity runs with AppTheme.
        assertEquals(R.style.AppTheme, (int) shadowOf(activity).callGetThemeResId());
        signIn("", "secret");
        assertEquals(activity.getString(R.string.error_field_required), error(R.id.usertext));
        assertNull(error(R.id.passwordtext));
        // Validation happens before any request, so the server counted none.
        assertEquals(0, api.server.getRequestCount());
    }

    @Test
    public void emptyPasswordIsAnErrorOnPasswordtextAndSendsNothing() {
        signIn("asha", "");
        // An empty password reports error_invalid_password rather than error_field_required.
        assertEquals(activity.getString(R.string.error_invalid_password), error(R.id.passwordtext));
        assertNull(error(R.id.usertext));
        assertEquals(0, api.server.getRequestCount());
    }

    @Test
    public void noNetworkOffersTheSettings() {
        // With no active network, pressing submit shows a dialog titled SETTINGS instead of
        // sending.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        signIn("asha", "asha123");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SETTINGS", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog button's click is delivered through the main looper, so it is idled before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, api.server.getRequestCount());
    }

    @Test
    public void wrongCredentialsToastAndStoreNothing() throws Exception {
        api.reply("/v1/user/login", "{'status':'false','message':'no'}");
        signIn("asha", "wrong");
        api.request("/v1/user/login");
        Api.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Incorrect Credentials", ShadowToast.getTextOfLatestToast());
        // A false status stores no student and starts no activity.
        assertNull(new UserRepo(activity).getUser());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void errorRepliesAfterTheLoginCrashNothing() throws Exception {
        api.reply("/v1/user/login", LOGIN);
        signIn("asha", "asha123");
        // No reply is registered for details, so after login succeeds the details step fails;
        // nothing may be stored and the login screen must stay open.
        api.request("/v1/user/details");
        Api.closes();
        assertNull(new UserRepo(activity).getUser());
        assertFalse(activity.isFinishing());

        // Second round: details now succeeds while token has no reply, and the student is still
        // stored with id 7.
        api.reply("/v1/user/details", DETAILS);
        signIn("asha", "asha123");
        api.request("/v1/user/token");
        Api.settle();
        assertEquals("7", new UserRepo(activity).getUser().id);
    }
}
