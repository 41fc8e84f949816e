package clg.project.lkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import clg.project.lkc.database.UserAcc;
import clg.project.lkc.database.UserRepo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The college's API for a test: a MockWebServer that APIClient reaches through its lkc.server
 * setting, answering each path with the JSON the test gave for it ('quotes' become "quotes"), and
 * any other path with the error status 404.
 */
public class Api extends ExternalResource {
    public final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new HashMap<>();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = replies.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("lkc.server", server.url("/").toString());
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** A null json answers the path with the error status 404. */
    public Api reply(String path, String json) {
        replies.put(path, json == null ? null : json.replace('\'', '"'));
        return this;
    }

    /**
     * Opens the screen of this drawer entry while its semesters are answered with an error status,
     * then again with semesters, and taps one while the list's own path is so answered. Each time
     * the screen's dialog has to close and leave the list empty.
     */
    public void errorReplies(int entry, int list, String path) throws InterruptedException {
        DrawerActivity drawer = screen(entry);
        closes();
        assertEquals(0, ((RecyclerView) drawer.findViewById(R.id.rvSemester)).getAdapter().getItemCount());
        reply("/v1/semesters", SEMESTERS);
        drawer = screen(entry);
        click(drawer.findViewById(R.id.rvSemester), 1, R.id.btnSem1);
        request(path);
        closes();
        assertEquals(0, ((RecyclerView) drawer.findViewById(list)).getAdapter().getItemCount());
    }

    /** Waits for the dialog shown last to close. */
    public static void closes() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
    }

    /** Runs the main looper for half a second, so that replies already sent arrive. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The next request to this path, skipping others, while the main looper runs. */
    public RecordedRequest request(String path) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request == null) {
                shadowOf(Looper.getMainLooper()).idle();
            } else if (request.getRequestUrl().encodedPath().equals(path)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    public static final String SEMESTERS = "{'status':'true','data':{'semesterDetails':["
            + "{'semid':'S1','semName':'Semester 1'},{'semid':'S2','semName':'Semester 2'}]}}";
    public static final String SUBJECTS = "{'status':'true','data':{'subjectDetails':["
            + "{'subid':'SUB3','subName':'Data Structures'}]}}";

    /** Runs the main looper, where Retrofit's callbacks arrive, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Stores the signed-in student as LoginActivity does. */
    public static void signedIn() {
        UserAcc user = new UserAcc();
        user.id = "7";
        user.email = "asha";
        user.myClassid = "C1";
        user.token = "R-7";
        new UserRepo(RuntimeEnvironment.getApplication()).insert(user);
    }

    /** DrawerActivity, as LoginActivity opens it, showing the screen of this drawer entry. */
    public static DrawerActivity screen(int entry) {
        DrawerActivity drawer = Robolectric.setupActivity(DrawerActivity.class);
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return drawer;
    }

    /** Waits for the list to show this row, then clicks the row's view with this id. */
    public static void click(RecyclerView list, int position, int id) throws InterruptedException {
        waitFor(() -> list.getAdapter().getItemCount() > position);
        row(list, position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at this position, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
