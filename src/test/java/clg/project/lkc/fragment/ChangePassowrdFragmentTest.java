/*
 * Submits the Change Password form with old1 and new2 and checks what each kind of reply does. A
 * true status shows its message and returns to the assignment screen, and a false status shows its
 * message and stays. An error reply stays without a message, and a reply arriving after the screen
 * was left shows nothing. submit sets up and presses the button; change also checks the sent
 * parameters and returns the fragment left in the container.
 */
package clg.project.lkc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import clg.project.lkc.Api;
import clg.project.lkc.DrawerActivity;
import clg.project.lkc.R;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePassowrdFragmentTest {
    @Rule
    public Api api = new Api();

    /** Sends old and new password from the Change Password screen, with this reply (null: an error status) waiting. */
    private DrawerActivity submit(String reply) {
        Api.signedIn();
        // The change-password reply is registered along with semesters before the screen opens.
        api.reply("/v1/semesters", Api.SEMESTERS).reply("/v1/user/changepassword", reply);
        DrawerActivity drawer = Api.screen(R.id.nav_change_password);
        ((EditText) drawer.findViewById(R.id.oldPassword)).setText("old1");
        ((EditText) drawer.findViewById(R.id.newPassword)).setText("new2");
        drawer.findViewById(R.id.btnSubmit).performClick();
        return drawer;
    }

    /** Submits, and returns the screen shown after the reply. */
    private Fragment change(String reply) throws Exception {
        DrawerActivity drawer = submit(reply);
        // The three parameters are joined into one string: 7 is the signed-in student's id,
        // followed by the typed old and new passwords.
        HttpUrl sent = api.request("/v1/user/changepassword").getRequestUrl();
        assertEquals("7 old1 new2", sent.queryParameter("student_id") + " " + sent.queryParameter("old_password")
                + " " + sent.queryParameter("new_password"));
        Api.closes();
        // The fragment in the container shows whether the screen went back or stayed.
        return drawer.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void aTrueReplyGoesBackToTheScreenBefore() throws Exception {
        // Going back lands on AssignmentFragment, the screen beneath the Change Password entry.
        assertTrue(change("{'status':'true','data':'Password changed'}") instanceof AssignmentFragment);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFalseReplyStaysAndShowsTheMessage() throws Exception {
        assertTrue(change("{'status':'false','data':'Old password is incorrect'}") instanceof ChangePassowrdFragment);
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorReplyStaysWithoutAMessage() throws Exception {
        assertTrue(change(null) instanceof ChangePassowrdFragment);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScreenLeftBeforeTheReplyShowsNothing() throws Exception {
        DrawerActivity drawer = submit("{'status':'true','data':'Password changed'}");
        // Leaves the screen before the reply, after which the true status must not toast and the
        // assignment screen must stay shown.
        drawer.getSupportFragmentManager().popBackStackImmediate();
        api.request("/v1/user/changepassword");
        Api.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AssignmentFragment);
    }
}
