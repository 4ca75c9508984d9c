/*
 * Gson matches each field to the JSON key of the same name, so renaming a field breaks its
 * mapping. A key absent from the reply leaves its field null.
 */
package com.app.naya11.bean;

/**
 * A joined contest row of the result screen, filled by Gson from the server's snake_case keys.
 */
public class BeanMyLiveJoinedContest {
    private String contest_id;
    private String contest_name;
    private String contest_tag;
    private String total_team;
    private String entry;
    private String remaining_team;
    /**
     * Numbers such as points, rank and total_win_amt arrive as text, so a reader must parse them
     * and allow for null.
     */
    private String points;
    private String rank;
    private String joined_with;
    private String total_win_amt;
    private String is_group;
    private String is_dynamic;
    private String status;
    private String min_join_team;

    /**
     * Getters only, each returning the raw string with no parsing or default.
     */
    public String getContest_id() { return contest_id; }
    public String getContest_name() { return contest_name; }
    public String getContest_tag() { return contest_tag; }
    public String getTotal_team() { return total_team; }
    public String getEntry() { return entry; }
    public String getRemaining_team() { return remaining_team; }
    public String getPoints() { return points; }
    public String getRank() { return rank; }
    public String getJoined_with() { return joined_with; }
    public String getTotal_win_amt() { return total_win_amt; }
    public String getIs_group() { return is_group; }
    public String getIs_dynamic() { return is_dynamic; }
    public String getStatus() { return status; }
    public String getMin_join_team() { return min_join_team; }
}
