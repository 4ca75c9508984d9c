package com.app.naya11;

/**
 * The contest list screen is not in this program; only the team id that the team preview hands
 * on through it is.
 */
public class ContestListActivity {
    public static String JoinMyTeamId;
}
