package com.app.naya11.bean;

/**
 * The logged-in user, as SessionManager reads it back.
 */
public class UserDetails {
    private String user_id;

    public String getUser_id() { return user_id; }
}
