/*
 * Checks that StatusUpdate sends the signed-in student's id and the chosen status, then shows a
 * confirmation toast.
 */
package clg.project.lkc.util;

import static org.junit.Assert.assertEquals;

import clg.project.lkc.Api;
import clg.project.lkc.LoginActivity;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusUpdateTest {
    @Rule
    public Api api = new Api();

    @Test
    public void sendsTheStatusAndSaysItWasUpdated() throws Exception {
        Api.signedIn();
        api.reply("/v1/user/status", "{'status':'true'}");
        // Only the second argument is asserted, as the status parameter; the first is not checked.
        new StatusUpdate(Robolectric.setupActivity(LoginActivity.class)).execute("anything", "busy");
        HttpUrl sent = api.request("/v1/user/status").getRequestUrl();
        assertEquals("7", sent.queryParameter("student_id"));
        assertEquals("busy", sent.queryParameter("status"));
        // The toast comes after the reply, so the test polls for it before checking its text.
        Api.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Status Updated", ShadowToast.getTextOfLatestToast());
    }
}
