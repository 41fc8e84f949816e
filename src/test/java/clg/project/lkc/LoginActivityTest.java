package clg.project.lkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public MockWebServer server = new MockWebServer();
    private LoginActivity activity;

    @Before
    public void start() {
        System.setProperty("lkc.server", server.url("/").toString());
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    private void signIn(String user, String password) {
        ((EditText) activity.findViewById(R.id.email)).setText(user);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        LinearLayout form = (LinearLayout) ((TextInputLayout) activity.findViewById(R.id.usertext)).getParent();
        ((Button) form.getChildAt(form.getChildCount() - 1)).performClick();
    }

    @Test
    public void emptyUserNameIsAnErrorOnUsertextAndSendsNothing() {
        assertEquals(R.style.AppTheme, (int) shadowOf(activity).callGetThemeResId());
        signIn("", "secret");
        assertEquals(activity.getString(R.string.error_field_required),
                ((TextInputLayout) activity.findViewById(R.id.usertext)).getError());
        assertNull(((TextInputLayout) activity.findViewById(R.id.passwordtext)).getError());
        assertEquals(0, server.getRequestCount());
    }
}
