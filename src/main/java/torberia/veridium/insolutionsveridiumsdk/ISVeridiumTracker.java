/*
 * Singleton that records app usage and reports it through Tracker. with() sets the context and,
 * when activity tracking is on, registers Application lifecycle callbacks so the first resume
 * sends session information, optionally after a location fix; with tracking off it sends at once.
 * The veridiumUsage id in that response opens the gates: queued lifecycle events are sent,
 * fragment events wait until every activity event has an answer so their activityUsage id can be
 * looked up, and custom events are debounced and sent once the id exists. Queues, counters and
 * flags are shared between mHandler's one-second polling runnables and the request callbacks.
 */
package torberia.veridium.insolutionsveridiumsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import torberia.veridium.insolutionsveridiumsdk.Model.ActivitiesUsage;
import torberia.veridium.insolutionsveridiumsdk.Model.CustomEvent;
import torberia.veridium.insolutionsveridiumsdk.Model.FragmentUsage;
import torberia.veridium.insolutionsveridiumsdk.Tools.Constants;
import torberia.veridium.insolutionsveridiumsdk.Tools.Utils;
import torberia.veridium.insolutionsveridiumsdk.Transact.RequestManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

public class ISVeridiumTracker {


    /**
    *  Private attributes
     */
    private static ISVeridiumTracker mISVeridiumTracker = new ISVeridiumTracker();
    /**
     * Context from the latest with() call; its application context holds the lifecycle callbacks,
     * and it is passed to Tracker and to the location lookup.
     */
    private Context mContext;
    /**
     * Last resumed activity, passed to the location lookup and to activity and fragment requests;
     * null until the first resume.
     */
    private Activity mCurrentActivity;

    /**
     * Becomes true once startSendInformation has run its body; every with() call clears it, so the
     * next resume or init runs that body again.
     */
    private boolean mStartProcess = false;
    /**
     * Lets only the first location or provider-disabled callback send session information; nothing
     * in this class resets it.
     */
    private boolean mLocationSetted = false;
    /**
     * Set after the session response yields a veridiumUsage id; activity and custom events are
     * held until then.
     */
    private boolean mInformationSetted = false;
    private boolean mActivitiesIdsSetted = false;
    /**
     * Gate for processFragmentUsage, opened after each activity-queue flush and closed once
     * runnableFragments has drained the fragment queue.
     */
    private boolean mFragmentProcessed = false;
    private boolean mCustomEventProcessed = false;

    private String sessionId;
    private Location currentLocation;
    /**
     * The veridiumUsage id from the session response, sent with each activity, fragment and custom
     * event request.
     */
    private String veridiumUsageId;
    /**
     * Id from the latest onActivityCreated response; the per-activity ids are kept in
     * mActivitiesIds.
     */
    private String activityUsageId;

    /**
     * Activity events queued versus responses received; runnableFragments waits until the two are
     * equal, so 4 queued and 3 answered means another one-second wait.
     */
    private int mCountActivitiesUsages = 0;
    private int mCountActivitiesUsagesProcessed = 0;
    private int mCountCustomEvents = 0;
    private int mCountCustomEventsProcessed = 0;

    /**
     * Created when the singleton is built at class initialisation, so it posts to the Looper of
     * the thread that first touches this class.
     */
    private Handler mHandler = new Handler();

    /**
     * Pending events of each kind, drained in FIFO order once their gate opens.
     */
    private Queue<ActivitiesUsage> mQueueActivities = new LinkedList<>();
    private Queue<FragmentUsage> mQueueFragments = new LinkedList<>();
    private Queue<CustomEvent> mQueueCustomEvents = new LinkedList<>();

    /**
     * Maps an activity's simple name to the id from its onActivityCreated response; a later
     * creation of the same class overwrites the entry.
     */
    private Map<String, String> mActivitiesIds = new HashMap<>();

    /**
     *  Getters and setters
     */
    String getSessionId() {

        // Generated on first use and then kept, so every later call returns the same UUID.
        if (sessionId == null) {
            sessionId = Utils.newUuid();
        }

        return sessionId;
    }

    Location getCurrentLocation() {
        return currentLocation;
    }

    private void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public String getVeridiumUsageId() {
        return veridiumUsageId;
    }

    public void setVeridiumUsageId(String veridiumUsageId) {
        this.veridiumUsageId = veridiumUsageId;
    }

    public String getActivityUsageId() {
        return activityUsageId;
    }

    public void setActivityUsageId(String activityUsageId) {
        this.activityUsageId = activityUsageId;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    private void setContext(Context context) {
        this.mContext = context;
    }

    /**
     *  Public methods
     */
    public static ISVeridiumTracker with(Context context) {

        Utils.Log("ISVeridiumTracker: ", "with");

        if (mISVeridiumTracker == null) {

            mISVeridiumTracker = new ISVeridiumTracker(context);

            Utils.Log("ISVeridiumTracker: ", "created");
        }

        // These run on every call, even on an existing instance, so each with() swaps the context,
        // reopens startSendInformation and re-runs init.
        mISVeridiumTracker.setContext(context);
        mISVeridiumTracker.mStartProcess = false;
        mISVeridiumTracker.init();

        return mISVeridiumTracker;
    }

    public static ISVeridiumTracker track(Context context) {

        Utils.Log("ISVeridiumTracker: ", "track");

        // Same effect as with(), returning the singleton it configured.
        ISVeridiumTracker.with(context);

        return mISVeridiumTracker;
    }

    public static void trackEvent(Context context, String category, String action) {

        // Label and value default to empty strings.
        ISVeridiumTracker.trackEvent(context, category, action, "", "");

    }

    public static void trackEvent(Context context, String category, String action, String label, String value) {

        CustomEvent data = new CustomEvent();
        data.category = category;
        data.action = action;
        data.label = label;
        data.value = value;

        // Going through with() re-runs init, which re-registers the lifecycle callbacks, before
        // the event is queued.
        ISVeridiumTracker.with(context)
                .addAndProcessCustomEvent(data);
    }

    /**
     *  Private methods
     */
    private ISVeridiumTracker() {

    }

    private ISVeridiumTracker(Context buildContext) {
        this.setContext(buildContext);
    }

    private void init() {

        Utils.Log("ISVeridiumTracker: ", "init");

        // Unregistering first keeps repeated with() calls from registering the same callback
        // object twice; the session is then sent from onActivityResumed.
        if (Constants.trackActivities) {

            ((Application) mContext
                    .getApplicationContext())
                    .unregisterActivityLifecycleCallbacks(lifecycleCallbacks);

            ((Application) mContext
                    .getApplicationContext())
                    .registerActivityLifecycleCallbacks(lifecycleCallbacks);

        } else {
            // With no lifecycle callbacks there is no resume to wait for, so session information
            // is requested straight away.
            startSendInformation();
        }
    }

    private void startSendInformation() {

        // The Runnable is invoked directly through run() rather than posted, so its body executes
        // synchronously on the caller's thread.
        new Runnable() {
            @Override
            public void run() {

                // Every resume calls this method, but the body runs only once until with() clears
                // mStartProcess.
                if (!mStartProcess) {

                    if (Constants.trackGeo) {

                        Utils.Log("ISVeridiumTracker: ", "getting location");

                        Utils.setLocation(mContext, mCurrentActivity, new Utils.LocationCallback() {
                            @Override
                            public void onLocationChanged(Location location) {

                                // Whichever callback fires first while mLocationSetted is false
                                // sends the information, and any later callback does nothing.
                                if (!mLocationSetted) {

                                    mLocationSetted = true;
                                    ISVeridiumTracker.this.setCurrentLocation(location);
                                    ISVeridiumTracker.this.sendInformation();
                                }

                            }

                            @Override
                            public void onProviderDisabled() {

                                if (!mLocationSetted) {

                                    mLocationSetted = true;
                                    // Sends without touching currentLocation, so it keeps whatever
                                    // value it already had.
                                    ISVeridiumTracker.this.sendInformation();
                                }

                            }
                        });

                    } else {

                        ISVeridiumTracker.this.sendInformation();
                    }

                    // Set right after the location request is issued rather than when it answers,
                    // so further resumes do not start a second request while it is pending.
                    mStartProcess = true;
                }

            }
        }
                .run();
    }

    private void sendInformation() {

        Tracker.with(mContext)
                .sendInformation(this, new RequestManager.RequestCallback() {
                    @Override
                    public void onComplete(String result) {

                        try {
                            // Expects data.veridiumUsage.id; a missing key or a malformed body
                            // throws JSONException and leaves mInformationSetted false, so
                            // activity events stay queued and the custom-event runnable keeps
                            // polling.
                            JSONObject jsonObject =  new JSONObject(result);

                            String idVeridiumUsage = jsonObject
                                    .getJSONObject("data")
                                    .getJSONObject("veridiumUsage")
                                    .get("id")
                                    .toString();

                            ISVeridiumTracker.this.setVeridiumUsageId(idVeridiumUsage);
                            ISVeridiumTracker.this.mInformationSetted = true;

                            // Flushes the activity events that arrived before the session id
                            // existed.
                            ISVeridiumTracker.this.processActivityUsage();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void addAndProcessActivityUsage (ActivitiesUsage data) {

        if (Constants.trackActivities) {

            // Counted at enqueue time; each response callback increments the processed count, and
            // runnableFragments compares the two.
            mCountActivitiesUsages++; //add count

            mQueueActivities.add(data);

            // Needs the session response, and the location step as well when trackGeo is on.
            // Until then events wait for the processActivityUsage call made after the response.
            if (mInformationSetted && (mLocationSetted || !Constants.trackGeo)) {

                processActivityUsage();
            }

        }
    }

    private void processActivityUsage () {

        if (Constants.trackActivities) {

            // The loop sends each event without waiting for its response; the counters, not the
            // queue, show when all of them have answered.
            while (mQueueActivities.size() > 0) {

                final ActivitiesUsage activityUsage = mQueueActivities.remove();

                Tracker.with(mContext).sendActivityEvent(getCurrentActivity(), getVeridiumUsageId(), activityUsage.getActivityName(), activityUsage.getEventName(), new RequestManager.RequestCallback() {
                    @Override
                    public void onComplete(String result) {

                        // Only creation responses are parsed for the activityUsage id that
                        // fragment events need.
                        if (activityUsage.getEventName().equals("onActivityCreated")) {

                            try {
                                JSONObject jsonObject =  new JSONObject(result);

                                String id = jsonObject
                                        .getJSONObject("data")
                                        .getJSONObject("activityUsage")
                                        .get("id")
                                        .toString();

                                mActivitiesIds.put(activityUsage.getActivityName(), id);

                                setActivityUsageId(id);
                                mActivitiesIdsSetted = true;

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Incremented outside the try, so a failed parse still counts as answered
                        // and runnableFragments is not kept waiting on it.
                        mCountActivitiesUsagesProcessed++; //add count processed

                    }
                });
            }

            // Opens the fragment gate after every flush, so fragment events queued earlier get
            // scheduled now.
            mFragmentProcessed = true;

            processFragmentUsage();
        }

    }

    private void addAndProcessFragmentUsage (FragmentUsage data) {

        // Fragment events are only scheduled while mFragmentProcessed is true; otherwise they wait
        // for the next activity flush.
        if (Constants.trackFragments) {
            mQueueFragments.add(data);
            processFragmentUsage();
        }
    }

    private void processFragmentUsage () {

        if (Constants.trackFragments && mFragmentProcessed) {

            // The first check runs 1000 ms later, and the runnable then re-posts itself every
            // second until the counters match.
            mHandler.postDelayed(runnableFragments, 1000);
        }

    }

    private final Runnable runnableFragments = new Runnable() {

        public void run() {

            if (Constants.trackFragments) {

                // Fragment events carry the activity's id, so they are only sent once every queued
                // activity event has a response, for example 5 queued and 5 processed.
                if (mCountActivitiesUsages == mCountActivitiesUsagesProcessed) {

                    while (mQueueFragments.size() > 0) {

                        FragmentUsage fragmentUsage = mQueueFragments.remove();

                        // HashMap.get returns null when no onActivityCreated response was mapped
                        // for this activity name, and that null is sent as the id.
                        String id = mActivitiesIds.get(fragmentUsage.getActivityName());

                        Tracker.with(mContext).sendFragmentEvent(getCurrentActivity(), getVeridiumUsageId(), id, fragmentUsage.getFragmentName(), fragmentUsage.getEventName(), fragmentUsage.getViewName());
                    }

                    // Closes the gate, so later fragment events wait for the next activity flush.
                    mFragmentProcessed = false;

                }
                else {
                    // Some activity requests are still unanswered, so check again in a second.
                    mHandler.postDelayed(this, 1000);
                }

            }
        }
    };

    /**
     *  Custom Event methods
     */
    private void addAndProcessCustomEvent (CustomEvent data) {

        mCountCustomEvents++; //add count

        mQueueCustomEvents.add(data);

        processCustomEvent();
    }

    private void processCustomEvent () {

        // Removing before re-posting debounces the sends: events that arrive within a second of
        // each other are flushed together, one second after the last of them.
        mHandler.removeCallbacks(runnableCustomEvent);
        mHandler.postDelayed(runnableCustomEvent, 1000);

    }

    private final Runnable runnableCustomEvent = new Runnable() {

        public void run() {

            // Custom events need the veridiumUsage id, so until the session response sets it this
            // runnable re-posts itself every second.
            if (mInformationSetted) {

                while (mQueueCustomEvents.size() > 0) {

                    Log.v("ISVeridiumTracker: ", "customEvent");

                    CustomEvent customEventData = mQueueCustomEvents.remove();

                    Tracker.with(mContext).sendCustomEvent(getVeridiumUsageId(), customEventData.category, customEventData.action, customEventData.label, customEventData.value);
                }

            }
            else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };


    /**
     *  Lifecycle activities callbacks
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            // Cleared on each creation; the onActivityCreated response for this activity sets it
            // again.
            mActivitiesIdsSetted = false;

            String name = activity.getClass().getSimpleName();

            Utils.Log("ISVeridiumTracker: ", "onActivityCreated - " + name);

            ISVeridiumTracker.this.addAndProcessActivityUsage(new ActivitiesUsage(name, "onActivityCreated"));

        }

        @Override
        public void onActivityStarted(Activity activity) {

            String name = activity.getClass().getSimpleName();

            Utils.Log("ISVeridiumTracker: ", "onActivityStarted - " + name);

            ISVeridiumTracker.this.addAndProcessActivityUsage(new ActivitiesUsage(name, "onActivityStarted"));
        }

        @Override
        public void onActivityResumed(Activity activity) {

            // Stored first, so the location lookup and the requests triggered below use the
            // activity being resumed.
            setCurrentActivity(activity);

            String name = activity.getClass().getSimpleName();

            Utils.Log("ISVeridiumTracker: ", "onActivityResumed - " + name);

            ISVeridiumTracker.this.addAndProcessActivityUsage(new ActivitiesUsage(name, "onActivityResumed"));

            // The resumed event is queued before this call, so on the first resume after with() it
            // waits with the earlier events until the session response flushes them.
            ISVeridiumTracker.this.startSendInformation();

        }

        @Override
        public void onActivityPaused(Activity activity) {

            String name = activity.getClass().getSimpleName();

            Utils.Log("ISVeridiumTracker: ", "onActivityPaused - " + name);

            // The paused, stopped, save-state and destroyed callbacks log and then queue an event
            // named after the callback, nothing more.
            ISVeridiumTracker.this.addAndProcessActivityUsage(new ActivitiesUsage(name, "onActivityPaused"));
        }

        @Override
        public void onActivityStopped(Activity activity) {

            String name = activity.getClass().getSimpleName();

            Utils.Log("ISVeridiumTracker: ", "onActivityStopped - " + name);

            ISVeridiumTracker.this.addAndProcessActivityUsage(new ActivitiesUsage(name, "onActivityStopped"));
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            String name = activity.getClass().getSimpleName();

            Utils.Log("ISVeridiumTracker: ", "onActivitySaveInstanceState - " + name);

            ISVeridiumTracker.this.addAndProcessActivityUsage(new ActivitiesUsage(name, "onActivitySaveInstanceState"));
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            String name = activity.getClass().getSimpleName();

            Utils.Log("ISVeridiumTracker: ", "onActivityDestroyed - " + name);

            ISVeridiumTracker.this.addAndProcessActivityUsage(new ActivitiesUsage(name, "onActivityDestroyed"));
        }
    };
}
