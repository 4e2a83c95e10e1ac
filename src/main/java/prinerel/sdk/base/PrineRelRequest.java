/*
 * A one-shot request. The constructor picks the base URL, execute runs doInBackground on a worker
 * thread, and onPostExecute reports to the listener on the main thread, with mError carrying a
 * failure from one to the other.
 */
package prinerel.sdk.base;

import prinerel.sdk.listener.PrineRelRequestListenerJSON;

import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * GETs url + the query given to execute, off the main thread, and hands the parsed JSON or the
 * failure to the listener on the main thread. The system property prinerel.server, when set,
 * takes the place of the ad server.
 */
public class PrineRelRequest extends AsyncTask<String, Void, JSONObject> {
    private static final String SERVER = "https://adserver.example";
    private final String mUrl;
    private final PrineRelRequestListenerJSON mListener;
    private Exception mError;

    public PrineRelRequest(String url, PrineRelRequestListenerJSON listener) {
        String server = System.getProperty("prinerel.server");
        // replace swaps every occurrence of SERVER in the url, and a url without it stays as it
        // is.
        mUrl = server == null ? url : url.replace(SERVER, server);
        mListener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... query) {
        try {
            // execute must get the query as its first argument; a call with none throws inside the
            // try and reaches the listener as an error.
            HttpURLConnection connection = (HttpURLConnection) new URL(mUrl + query[0]).openConnection();
            // Each timeout is ten seconds, so a server that does not answer fails after about ten
            // seconds to connect plus ten to read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // An HTTP error status makes getInputStream throw, so it is reported like any other
            // failure.
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            mError = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        // A null response always means doInBackground caught an exception, since a successful
        // parse never gives null.
        if (response == null)
            mListener.onError(String.valueOf(mError), mError);
        else
            mListener.onResponse(response);
    }
}
