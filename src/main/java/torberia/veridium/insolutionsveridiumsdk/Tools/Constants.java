package torberia.veridium.insolutionsveridiumsdk.Tools;

public class Constants {

    public static boolean trackActivities = false;
    // Utils.setLocation never answers, so with geo on the session would never be sent.
    public static boolean trackGeo = false;
    public static boolean trackFragments = false;
    public static boolean debugging = false;

    // The tracker's server; when null, Tracker reads the setting tracker_server_url.
    public static String serverUrl;
}
