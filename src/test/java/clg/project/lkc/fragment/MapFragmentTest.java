/*
 * Checks that the map screen reports GPS fixes to the location-update endpoint, whether the
 * fine-location permission is held on entry or granted at the prompt. gpsOn signs in, stubs both
 * replies and enables GPS; fix() then pushes one fix through that provider and waits for the
 * request it causes.
 */
package clg.project.lkc.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import clg.project.lkc.Api;
import clg.project.lkc.DrawerActivity;
import clg.project.lkc.R;
import clg.project.lkc.util.Common;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    @Rule
    public Api api = new Api();
    private final Application app = RuntimeEnvironment.getApplication();
    private LocationManager locations;

    @Before
    public void gpsOn() {
        Api.signedIn();
        // This is the token the first test expects as access_token, and the same test expects the
        // header R-7 from it.
        Common.access_token = "7";
        api.reply("/v1/semesters", Api.SEMESTERS).reply("/v1/locations/updatelocation", "true");
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Sends a GPS fix and returns the report it makes. */
    private RecordedRequest fix() throws InterruptedException {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // 12.5 and 77.25 are exact in binary, so they print back as "12.5" and "77.25" in the
        // query.
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(fix);
        return api.request("/v1/locations/updatelocation");
    }

    @Test
    public void theFirstFixIsReportedWithTheAccessToken() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Api.screen(R.id.nav_map);
        RecordedRequest sent = fix();
        assertEquals("12.5", sent.getRequestUrl().queryParameter("lat"));
        assertEquals("77.25", sent.getRequestUrl().queryParameter("lng"));
        assertEquals("7", sent.getRequestUrl().queryParameter("access_token"));
        assertEquals("R-7", sent.getHeader("token"));
    }

    @Test
    public void aGrantAtThePromptStartsTheReports() throws Exception {
        DrawerActivity drawer = Api.screen(R.id.nav_map);
        // This is the prompt the screen raised because the permission was not held; its code and
        // permissions are handed back below.
        ShadowActivity.PermissionsRequest asked = shadowOf(drawer).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        drawer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.5", fix().getRequestUrl().queryParameter("lat"));
    }
}
