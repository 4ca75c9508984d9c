package com.app.naya11;

/**
 * Request types. APIRequestManager hands the type back to getResult, which branches on it, so
 * each must differ from the others.
 */
public class Constants {
    public static final String MYJOINRESULTCONTESTLISTTYPE = "MyJoinResultContestList";
    public static final String MYTEAMLISTTYPE = "MyTeamList";
    public static final String PLAYERINFOTYPE = "PlayerInfo";
    public static final String PLAYERLISTTYPE = "PlayerList";
}
