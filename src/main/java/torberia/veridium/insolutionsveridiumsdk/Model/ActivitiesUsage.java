/*
 * Immutable pair of an activity name and the event that happened in it, both set once in the
 * constructor.
 */
package torberia.veridium.insolutionsveridiumsdk.Model;

public class ActivitiesUsage {
    private String activityName;
    private String eventName;

    public ActivitiesUsage(String activityName, String eventName) {
        this.activityName = activityName;
        this.eventName = eventName;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getEventName() {
        return eventName;
    }
}
