package com.app.naya11.bean;

public class UserDetails {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
