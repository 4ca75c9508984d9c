/*
 * Runs one POST per callAPI call: the optional progress dialog opens at once on the UI thread, the
 * request and the parse run in doInBackground, and onPostExecute closes the dialog and calls
 * exactly one callback. A background exception, a non-200 code included, comes out as a null
 * result, with its text kept in error.
 */
package com.app.naya11.apicallingpackage.class_helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.app.naya11.apicallingpackage.interface_package.ResponseManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a JSON body to the game server off the UI thread. The reply, {"status", "message",
 * "data"}, goes back on the UI thread to getResult with the request type, or to onError when its
 * status is not true or the call or the parse fails.
 */
public class APIRequestManager {
    private Activity activity;

    public APIRequestManager(Activity activity) {
        this.activity = activity;
    }

    public void callAPI(final String url, final JSONObject body, final Context context, Activity activity,
                        final String type, boolean isShow, final ResponseManager responseManager) throws JSONException {
        // Shown on the constructor's activity before the task starts. It is null when isShow is
        // false, which onPostExecute checks before dismissing it.
        final ProgressDialog progressDialog = isShow ? ProgressDialog.show(this.activity, null, "Please wait...") : null;
        new AsyncTask<Void, Void, JSONObject>() {
            // Written only on the background thread and read in onPostExecute, after
            // doInBackground has returned null.
            String error;

            @Override
            protected JSONObject doInBackground(Void... voids) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes("UTF-8"));
                    }
                    // A reply such as 500 becomes an IOException, so onError receives its text,
                    // for example "java.io.IOException: HTTP 500".
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                        throw new IOException("HTTP " + connection.getResponseCode());
                    try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
                        // The \A delimiter makes the whole body one token. An empty body makes
                        // next throw, which lands in the catch like any other failure.
                        return new JSONObject(scanner.useDelimiter("\\A").next());
                    }
                } catch (Exception e) {
                    error = e.toString();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject result) {
                if (progressDialog != null) progressDialog.dismiss();
                // The order of these checks matters. A missing status reads as false, so such a
                // reply goes to onError, with an empty message if the reply has no message either.
                if (result == null)
                    responseManager.onError(context, type, error);
                else if (!result.optBoolean("status"))
                    responseManager.onError(context, type, result.optString("message"));
                else
                    responseManager.getResult(context, type, result.optString("message"), result);
            }
        }.execute();
    }
}
