package com.app.naya11.apicallingpackage.interface_package;

import android.content.Context;

import org.json.JSONObject;

/**
 * Receives APIRequestManager's replies on the UI thread. The second argument is the request type
 * that was passed to callAPI.
 */
public interface ResponseManager {
    void getResult(Context context, String type, String message, JSONObject result);

    void onError(Context context, String type, String message);
}
