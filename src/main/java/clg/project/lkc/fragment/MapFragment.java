/*
 * Shows a Google map and, once fine location is granted and Common.gpsEnabled is set, follows the
 * device's location. When online, each fix is sent on through NetworkWork; every fix is then
 * marked with a single "It's Me!" marker, and the camera zooms to it. The MapView has the host's
 * lifecycle calls forwarded to it by hand, as the Maps SDK requires for a MapView inside a
 * fragment. The map callback is kept so a permission grant can run it again. The last fix is kept
 * in the static usercurrentloc, which userSet reads when it lays out markers for a list of users
 * and fits the camera around them.
 */
package clg.project.lkc.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import clg.project.lkc.R;
import clg.project.lkc.database.UserAcc;
import clg.project.lkc.database.UserRepo;
import clg.project.lkc.model.ModelOrder;
import clg.project.lkc.model.ModelUsersList;
import clg.project.lkc.retrofitutil.APIClient;
import clg.project.lkc.retrofitutil.APIInterface;
import clg.project.lkc.util.Common;
import clg.project.lkc.util.ConnectionDetector;
import clg.project.lkc.util.NetworkWork;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapFragment extends Fragment {

    MapView mMapView;
    /**
     * Markers added by userSet, in the order of the list passed to it, with the own marker last. A
     * marker's index here therefore matches its user's index in that list.
     */
    ArrayList<Marker> markersArray = new ArrayList<>();
    private GoogleMap googleMap;
    /**
     * The latest marker added. The location listener removes it before adding the next own marker.
     */
    Marker marker;
    /**
     * Request code sent with the location permission request. onRequestPermissionsResult compares
     * against this same value.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 757;
    /** The map callback, run again once the location permission is granted. */
    OnMapReadyCallback mapReady;
    ConnectionDetector cd;
    /**
     * Static, so the last fix outlives this fragment instance and is shared by every instance. It
     * is null until the first fix.
     */
    public static LatLng usercurrentloc;
    boolean user_available = false;
    /**
     * Created by userFetch and closed by the sendReq callbacks.
     */
    ProgressDialog progress;
    APIInterface apiInterface;

    public MapFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_map_layout, container, false);

        mMapView = rootView.findViewById(R.id.mapView);
        // The MapView must receive the saved state in its own onCreate before any map work.
        mMapView.onCreate(savedInstanceState);
        cd = new ConnectionDetector(getActivity());

        mMapView.onResume(); // needed to get the map to display immediately


        Button scan = rootView.findViewById(R.id.btn_scan);
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init runs before getMapAsync, so apiInterface exists before any map or network callback.
        init();

        try {
            // A failure to initialise the Maps SDK is only printed; getMapAsync below still runs.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Assigning inside the call stores the very callback handed to the map. getMapAsync calls
        // it once the map is ready, on the main thread.
        mMapView.getMapAsync(mapReady = new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap mMap) {
                googleMap = mMap;

                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // The location layer is enabled only if permission is already granted and
                // Common.gpsEnabled is set. If permission is missing, the request is started, and a
                // grant runs this callback again.
                if (checkLocationPermission() && Common.gpsEnabled) {

                    // Reached only with the permission granted, which the location layer requires.
                    googleMap.setMyLocationEnabled(true);

                    final UserAcc user = new UserRepo(getActivity()).getUser();

                    if (mMap != null) {
                        mMap.setOnMyLocationChangeListener(
                                new GoogleMap.OnMyLocationChangeListener() {
                                    @Override
                                    public void onMyLocationChange(Location location) {
                                        // Fixes that arrive offline are not sent, but the marker
                                        // and camera below are still updated.
                                        if (cd.isConnectingToInternet()) {
                                            NetworkWork work = new NetworkWork(getActivity());
                                            // Latitude and longitude go as decimal strings,
                                            // followed by "1" and the user id, in that order.
                                            work.execute(String.valueOf(location.getLatitude()),
                                                    String.valueOf(location.getLongitude()), "1", user.id);

                                        }
                                        // Clears every marker and shape on the map, including
                                        // markers placed by userSet, so after a fix only the own
                                        // marker is left.
                                        googleMap.clear();
                                        // marker is null before the first fix. Any exception here,
                                        // such as that null case, is ignored.
                                        try {
                                            marker.remove();
                                        } catch (Exception e) {
                                        }
                                        usercurrentloc = new LatLng(location.getLatitude(), location.getLongitude());
                                        marker = googleMap.addMarker(new MarkerOptions()
                                                .position(new LatLng(location.getLatitude(), location.getLongitude()))
                                                .title("It's Me!"));

                                        // The camera jumps to the fix, then zooms to level 18 over
                                        // 400 ms.
                                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                                        googleMap.animateCamera(CameraUpdateFactory.zoomTo(18f), 400, null);

                                        // Turns off the location layer after handling this fix.
                                        // The marker just added stays as the shown position.
                                        googleMap.setMyLocationEnabled(false);
                                    }
                                }
                        );

                    }
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each of these overrides passes the fragment's lifecycle event on to the MapView.
        mMapView.onResume();
    }

    void init() {
        UserRepo repo = new UserRepo(getActivity());
        apiInterface = APIClient.getLoginClient().create(APIInterface.class);

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mMapView.onDestroy();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * Returns true only if fine location is already granted. Otherwise it starts a request and
     * returns false at once. A rationale dialog comes first when the system asks for one. The
     * request is this fragment's, so its result reaches onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.

                new AlertDialog.Builder(getActivity(), R.style.AppTheme_DialogThememy)
                        .setTitle("Message")
                        .setMessage("Location Permission")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Prompt the user once explanation has been shown
                                requestPermissions(
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .create()
                        .show();


            } else {
                // No explanation needed, we can request the permission.
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of this fragment's request starts a new map callback. A denial, or an empty
        // result such as when the request is interrupted, leaves the map without the location
        // layer.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // mapReady was set in onViewCreated, which always runs before the permission request
            // that leads here.
            mMapView.getMapAsync(mapReady);
        }
    }

    /**
     * Looks up the address nearest to a point and takes its sub-admin area as city and its
     * locality as state. It encodes spaces as %20 and then shows the progress dialog that
     * sendReq's callbacks close.
     */
    private void userFetch(LatLng addressGps) {
        try {
            Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
            // At most one result is asked for. An empty list makes get(0) throw, and the catch
            // below then skips the dialog.
            List<Address> addresses = gcd.getFromLocation(addressGps.latitude, addressGps.longitude, 1);
            String city = addresses.get(0).getSubAdminArea();
            String state = addresses.get(0).getLocality();


            // Only one of the two is encoded; the state is touched only when city is null, and a
            // null state too throws into the catch. For example, "North Hill" becomes
            // "North%20Hill".
            if (city != null) {
                city = city.replace(" ", "%20");
            } else {
                state = state.replace(" ", "%20");
            }


            progress = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progress.setIndeterminate(true);
            progress.setMessage("Fetching...");
            progress.setCanceledOnTouchOutside(false);
            progress.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places one marker per listed user plus the own marker at usercurrentloc, and fits the camera
     * around all of them. It also sets a marker click handler that opens a dialog.
     */
    private void userSet(List<ModelUsersList> al) {
        markersArray.clear();
        // An empty list still goes on to clear the map and place the own marker.
        if (al.size() <= 0) {
            fireToast("No user available");
        }
        if (googleMap != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Also removes the marker left by the location listener; it is added back below from
            // usercurrentloc.
            googleMap.clear();
            for (int i = 0; i < al.size(); i++) {
                // Coordinates arrive as strings and are parsed here. This loop has no catch, so a
                // string that is not a number stops userSet with a NumberFormatException.
                final LatLng markerPos = new LatLng(Double.parseDouble(al.get(i).getLat()), Double.parseDouble(al.get(i).getLng()));
                marker = googleMap.addMarker(new MarkerOptions()
                        .position(markerPos)
                        .title(al.get(i).getName()));
                markersArray.add(marker);
                builder.include(marker.getPosition());
            }
            // usercurrentloc is null until a fix has come in. Any failure adding the own marker is
            // printed, and the camera still fits the user markers.
            try {
                marker = googleMap.addMarker(new MarkerOptions()
                        .position(usercurrentloc)
                        .title("It's me"));
                markersArray.add(marker);
                builder.include(marker.getPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 12 is the padding, in pixels, kept between the bounds and the map edges.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 12);
            googleMap.animateCamera(cu);
        }
        googleMap.setOnMarkerClickListener(
                new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(final Marker arg0) {
                        try {
                            // -1 for a marker not made by userSet. Otherwise it is the user's
                            // index in the list, or the last index for the own marker.
                            int posi = markersArray.indexOf(arg0);
                            Dialog dialog = new Dialog(getActivity(), R.style.AppTheme_DialogThememy);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);

                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Returning false lets the map also run its default marker handling,
                        // moving the camera to the marker and opening its info window.
                        return false;
                    }
                }
        );
    }

    void fireToast(String mag) {
        LayoutInflater layoutInflater = getLayoutInflater();

    }


    /**
     * Sends a request through getOrder with the target id and token. On reply it closes the
     * progress dialog and shows the reply's data field.
     */
    private void sendReq(final String id, final String token) {

        // This string only goes to the log. The request itself is built by apiInterface.getOrder
        // from the same two values.
        String url = "https://school.example/v1/requests/sendrequest?send_to=" + id + "&message=" + token;
        Log.e("locurl", url);

        Call<ModelOrder> call = apiInterface.getOrder(id, token);
        call.enqueue(new Callback<ModelOrder>() {
            @Override
            public void onResponse(Call<ModelOrder> call, Response<ModelOrder> response) {
                try {
                    Log.d("TAG", response.code() + "");
                    // Dismissed before parsing, so the dialog closes even if the body cannot be
                    // read.
                    progress.dismiss();

                    // The body's toString is parsed as JSON. A null body, or text that is not
                    // JSON, ends in the ignored catch, so no message is shown.
                    JSONObject object = new JSONObject(response.body().toString());
                    fireToast(object.getString("data"));
                } catch (Exception ignored) {

                }


            }

            @Override
            public void onFailure(Call<ModelOrder> call, Throwable t) {
                call.cancel();
                progress.dismiss();
            }
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        user_available = false;

    }
}
