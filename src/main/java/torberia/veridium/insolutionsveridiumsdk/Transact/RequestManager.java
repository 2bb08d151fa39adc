/*
 * Sends HTTP requests off the main thread by wrapping RequestHandler.sendPost and sendGet in
 * AsyncTask subclasses. A POST's response text is handed to the optional callback in
 * onPostExecute, and a GET's response is discarded. Exceptions in the background step are only
 * logged, and a failed POST becomes null, so the callback is never invoked on failure.
 */
package torberia.veridium.insolutionsveridiumsdk.Transact;

import android.os.AsyncTask;

import torberia.veridium.insolutionsveridiumsdk.Tools.Utils;

import org.json.JSONObject;

public class RequestManager {

    public static interface RequestCallback {
        public void onComplete(String response);
    }

    /**
     * A fresh task is built for each call because an AsyncTask instance can be executed only once.
     */
    public static void post(String url, JSONObject body, RequestCallback callback) {
        new RequestPostAsync(url,callback).execute(body);
    }

    public static void post(String url, JSONObject body) {
        new RequestPostAsync(url,null).execute(body);
    }

    public static void get(String url) {
        new RequestGetAsync(url).execute();
    }

    private static class RequestPostAsync extends AsyncTask<JSONObject, Void, String> {

        private String mUrl;
        private RequestCallback mCallback;

        protected RequestPostAsync(String url, RequestCallback callback) {
            this.mUrl = url;
            this.mCallback = callback;
        }

        @Override
        protected String doInBackground(JSONObject... JSONtoSend) {
            try {
                // Only the first vararg is sent; both post overloads pass exactly one body.
                return RequestHandler.sendPost(mUrl, JSONtoSend[0]);
            } catch (Exception e) {
                Utils.Log("ISVeridiumTracker: ", "Exception:" + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // A null result means doInBackground caught an exception, so the callback is skipped
            // and the caller gets no failure signal.
            if (s != null) {
                Utils.Log("ISVeridiumTracker: ", "PostExecute:" + s);
                if (mCallback != null) {
                    mCallback.onComplete(s);
                }
            }
        }
    }

    private static class RequestGetAsync extends AsyncTask<Void, Void, Void> {

        private String mainUrl;

        protected RequestGetAsync(String mainUrl) {
            super();
            this.mainUrl = mainUrl;
        }

        @Override
        protected Void doInBackground(Void... unused) {
            try {
                // The response is not read; the request is made only for its effect on the server.
                RequestHandler.sendGet(mainUrl);
            } catch (Exception e) {
                Utils.Log("ISVeridiumTracker: ", "Exception:" + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
        }
    }
}
