/*
 * Process-wide static state shared across the app: server base URLs, the current access token,
 * preference key names, status flags and a shared FragmentManager. NetworkWork reads access_token
 * from here.
 */
package clg.project.lkc.util;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.HashSet;

public class Common {
    /**
     * Starts empty; NetworkWork sends whatever value it holds at call time to updateLocation.
     */
    public static String access_token="";
    public static final String IPs = "http://203.0.113.77:8000/";
    public static final String IP = "https://college.example/";
    public static final String IPIMAGE = "https://gallery.example/uploads/gallery/";
    public static boolean gpsEnabled;
    public static HashMap<String, String> aa = new HashMap<>();
    public static HashSet aname = new HashSet<>();
    public static FragmentManager fragmentManager = null;
    public static String AC_TYPE="ac_type";
    public static String ACCESS_TOKEN="access_token";
    public static boolean setback, reach_status;
    public static String statusup = "", utype="";
}
