/*
 * Sets up the main screen. It stores whether GPS is on in the shared Common.gpsEnabled flag before
 * any fragment is attached, then inflates the drawer layout through data binding. On a fresh start
 * it shows the assignment screen, and it swaps the container's fragment whenever a drawer entry is
 * picked. The first fragment is committed without a back stack entry, so pressing back from it
 * leaves the activity. The swaps made from the drawer are stacked and can each be undone with
 * back.
 */
package clg.project.lkc;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import clg.project.lkc.databinding.ActivityMainBinding;
import clg.project.lkc.fragment.AboutUsFragment;
import clg.project.lkc.fragment.AssignmentFragment;
import clg.project.lkc.fragment.AttendanceFragment;
import clg.project.lkc.fragment.ChangePassowrdFragment;
import clg.project.lkc.fragment.FragmentResouces;
import clg.project.lkc.fragment.MapFragment;
import clg.project.lkc.fragment.ResultFragments;
import clg.project.lkc.util.Common;

import com.google.android.material.navigation.NavigationView;

/**
 * Home screen: a drawer with one entry per screen, and the picked screen's fragment in the
 * container. Each pick goes on the back stack, so back returns to the screen before.
 */
public class DrawerActivity extends AppCompatActivity {

    /**
     * Set once in onCreate and read later by the drawer listener, which uses it to close the
     * drawer after a pick.
     */
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapFragment reads this before it enables the location layer.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The provider state is read only when the activity is created, so turning GPS on or off
        // later is not seen by this line until the activity is created again.
        Common.gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // On a recreation the fragment manager restores whatever fragment was in the container.
        // Replacing it here would throw the user back to assignments, so only a first start gets
        // the default screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new AssignmentFragment())
                    .commit();
        }

        binding.navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                // Picking an id that is not in this chain returns false before any transaction, so
                // the screen stays as it is and the drawer stays open.
                Fragment fragment;
                if (id == R.id.nav_assignment) {
                    fragment = new AssignmentFragment();
                } else if (id == R.id.nav_resources) {
                    fragment = new FragmentResouces();
                } else if (id == R.id.nav_attendance) {
                    fragment = new AttendanceFragment();
                } else if (id == R.id.nav_results) {
                    fragment = new ResultFragments();
                } else if (id == R.id.nav_map) {
                    fragment = new MapFragment();
                } else if (id == R.id.nav_change_password) {
                    fragment = new ChangePassowrdFragment();
                } else if (id == R.id.nav_about) {
                    fragment = new AboutUsFragment();
                } else {
                    return false;
                }
                // replace removes the fragment currently in the container. Picking the same entry
                // twice still creates a fresh fragment and stacks a second transaction, so back
                // then shows that same screen again.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .addToBackStack(null)
                        .commit();
                // commit only queues the transaction, so the drawer starts closing while the new
                // fragment is still being attached.
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                // true tells NavigationView to show the picked item as selected; the false return
                // above leaves the selection unchanged.
                return true;
            }
        });
    }
}
