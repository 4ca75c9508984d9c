package com.app.naya11;

import android.content.Context;

import com.app.naya11.bean.UserDetails;
import com.google.gson.Gson;

/**
 * The logged-in user, as the login screen left it: Gson JSON under "user" in the "session"
 * preferences. With nobody logged in the user is empty.
 */
public class SessionManager {
    public UserDetails getUser(Context context) {
        String user = context.getSharedPreferences("session", Context.MODE_PRIVATE).getString("user", "{}");
        return new Gson().fromJson(user, UserDetails.class);
    }
}
