package torberia.veridium.insolutionsveridiumsdk.Tools;

import android.content.Context;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.commons.api.core.RestClient;

public class Constants {

    public static boolean trackActivities = false;
    // Utils.setLocation never answers, so with geo on the session would never be sent.
    public static boolean trackGeo = false;
    public static boolean trackFragments = false;
    public static boolean debugging = false;

    /** The tracker's server: the setting tracker_server_url, on the port RestClient points the servers at. */
    public static String serverUrl(Context context) {
        return RestClient.getServerUrl(context, R.string.tracker_server_url);
    }
}
