package com.app.naya11;

/**
 * The game server's addresses. They share one base address, which the "naya11.server" setting
 * (a system property) points at another server, such as the stand-in on this machine.
 */
public class Config {
    public static final String BASE_URL = System.getProperty("naya11.server", "http://localhost:8080/");
    public static final String MYJOINRESULTCONTESTLIST = BASE_URL + "myJoinResultContestList";
    public static final String myTeamList = BASE_URL + "myTeamList";
    public static final String playerInfo = BASE_URL + "playerInfo";
    public static final String MYLIVELEADERBOARDTEAM = BASE_URL + "myLiveLeaderboardTeam";
}
