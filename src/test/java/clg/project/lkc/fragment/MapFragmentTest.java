package clg.project.lkc.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import clg.project.lkc.Api;
import clg.project.lkc.R;
import clg.project.lkc.util.Common;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    @Rule
    public Api api = new Api();

    @Test
    public void theFirstFixIsReportedWithTheAccessToken() throws Exception {
        Api.signedIn();
        Common.access_token = "7";
        api.reply("/v1/semesters", Api.SEMESTERS).reply("/v1/locations/updatelocation", "true");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Api.screen(R.id.nav_map);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(fix);
        RecordedRequest sent = api.request("/v1/locations/updatelocation");
        assertEquals("12.5", sent.getRequestUrl().queryParameter("lat"));
        assertEquals("77.25", sent.getRequestUrl().queryParameter("lng"));
        assertEquals("7", sent.getRequestUrl().queryParameter("access_token"));
        assertEquals("R-7", sent.getHeader("token"));
    }
}
