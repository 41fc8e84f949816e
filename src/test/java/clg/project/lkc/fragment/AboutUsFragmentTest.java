/*
 * Opens the About entry of the drawer and checks that its WebView loaded index.html from the app's
 * assets. It then opens that asset to prove the page is bundled.
 */
package clg.project.lkc.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import clg.project.lkc.Api;
import clg.project.lkc.DrawerActivity;
import clg.project.lkc.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsFragmentTest {
    @Rule
    public Api api = new Api();

    @Test
    public void loadsTheBundledAboutPage() throws Exception {
        Api.signedIn();
        api.reply("/v1/semesters", Api.SEMESTERS);
        DrawerActivity drawer = Api.screen(R.id.nav_about);
        WebView page = drawer.findViewById(R.id.webview);
        assertEquals("file:///android_asset/index.html", shadowOf(page).getLastLoadedUrl());
        // open throws IOException if index.html is not among the assets; the stream is only opened
        // and closed.
        drawer.getAssets().open("index.html").close();
    }
}
