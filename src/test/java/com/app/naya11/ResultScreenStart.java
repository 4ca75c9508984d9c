package com.app.naya11;

import android.view.ViewGroup;

import com.app.naya11.my_tab_fragment.result.MyJoinedResultContestListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The result screen's start (see README): launches it against the game-server stand-in and
 * prints its header and the rows of the tab that -Dtab names (contests, teams or stats).
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenStart {
    @Test
    public void start() throws Exception {
        MyJoinedResultContestListActivity activity = ResultScreen.launch(System.getProperty("user", "7"));
        String tab = System.getProperty("tab", "contests");
        int tabId = tab.equals("teams") ? R.id.tab2 : tab.equals("stats") ? R.id.tab3 : R.id.tab1;
        activity.findViewById(tabId).performClick();
        ResultScreen.settle();
        System.out.println("Game server stand-in on port " + ResultScreen.server.port() + ", data " + ResultScreen.DATA);
        // The layout's first five children are the header, above the tabs.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String header = "";
        for (int i = 0; i < 5; i++) header += ResultScreen.text(screen.getChildAt(i));
        System.out.println(header.substring(3));
        System.out.println("[" + tab + "]");
        for (String row : ResultScreen.rows(activity)) System.out.println("  " + row);
    }
}
