/*
 * Opens the drawer screen on its Results entry and checks the menu size and the fragment shown.
 * Back must then return to the assignment screen underneath.
 */
package clg.project.lkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import clg.project.lkc.fragment.AssignmentFragment;
import clg.project.lkc.fragment.ResultFragments;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {
    @Rule
    public Api api = new Api();

    /**
     * Returns the fragment now in the container view, which is the screen the drawer is showing.
     */
    private static Fragment shown(DrawerActivity drawer) {
        return drawer.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void opensOnAssignmentsAndAnEntryShowsItsScreenUntilBack() {
        Api.signedIn();
        // Semesters are answered because the assignment screen sits under the chosen entry, as the
        // Back check shows.
        api.reply("/v1/semesters", Api.SEMESTERS);
        DrawerActivity drawer = Api.screen(R.id.nav_results);
        // The menu holds seven entries, so adding or removing a drawer entry changes this count.
        assertEquals(7, ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().size());
        assertTrue(shown(drawer) instanceof ResultFragments);
        drawer.onBackPressed();
        // Back-stack pops run through the main looper, so it is idled before the container is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(drawer) instanceof AssignmentFragment);
    }
}
