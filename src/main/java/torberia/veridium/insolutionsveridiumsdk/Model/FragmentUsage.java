/*
 * Holder for a fragment event's activity, fragment, event and view names. The class has only
 * getters and nothing in it assigns the fields, so they start out null.
 */
package torberia.veridium.insolutionsveridiumsdk.Model;

public class FragmentUsage {
    private String activityName;
    private String fragmentName;
    private String eventName;
    private String viewName;

    public String getActivityName() {
        return activityName;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public String getEventName() {
        return eventName;
    }

    public String getViewName() {
        return viewName;
    }
}
