package com.app.naya11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.naya11.my_tab_fragment.result.MyJoinedResultContestListActivity;
import com.app.naya11.my_tab_fragment.result.MyResultContestDetailsActivity;
import com.app.naya11.my_tab_fragment.result.MyResultGroupContestLeaderBoard;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    /**
     * Set by launch in each test; every helper reads views from it.
     */
    private MyJoinedResultContestListActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the colour now in effect, which is how the tests tell the orange highlight of the
     * chosen filter from the others.
     */
    private int color(View view) {
        return ((TextView) view).getCurrentTextColor();
    }

    /**
     * The list's children are only its laid-out rows. ResultScreen's tall screen qualifier keeps
     * every sample row laid out, so position counts from the first row.
     */
    private View row(int position) {
        return ((RecyclerView) activity.findViewById(R.id.Rv_MyJoinedContestList)).getChildAt(position);
    }

    /**
     * Settling after the click lets the tab's or filter's request come back before the caller
     * asserts.
     */
    private void click(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        ResultScreen.settle();
    }

    private void refresh() throws Exception {
        // Calls the registered refresh listener directly, as a pull gesture would. It reads the
        // library's private field mListener, so getDeclaredField throws NoSuchFieldException if
        // that name changes.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        ResultScreen.settle();
    }

    /**
     * The header texts come from ResultScreen's launch: "Score 182/4" from team1Score, "Over 19.4"
     * from team2over, and the match and team names from the intent extras.
     */
    @Test
    public void headerShowsTheMatch() throws Exception {
        activity = ResultScreen.launch("7");
        assertEquals("Cricket Result Joined Contest List", text(R.id.tv_HeaderName));
        assertEquals("T20 League", text(R.id.tvLeagueName));
        assertEquals("MUM vs CHE", text(R.id.tv_MyJoinedContestTeamsName));
        assertEquals("MUM", text(R.id.tvTeamOneName));
        assertEquals("CHE", text(R.id.tvTeamTwoName));
        assertEquals("Score 182/4", text(R.id.tvTeamOneScore));
        assertEquals("Over 19.4", text(R.id.tvTeamTwoOver));
        assertEquals("Completed", text(R.id.tvContestTimer));
        // The stand-in serves no images, so both loads fail over to the app icon.
        ImageView teamOne = activity.findViewById(R.id.imTeamOne);
        // Image loads are not AsyncTasks, so pending never counts them. Instead, settle waits on
        // the drawable itself, for ten seconds at most.
        ResultScreen.settle(() -> teamOne.getDrawable() != null);
        assertEquals(R.drawable.gm_app_icon, shadowOf(teamOne.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void joinedContestsAreSortedByRankWithTheirWinnings() throws Exception {
        activity = ResultScreen.launch("7");
        List<String> rows = ResultScreen.rows(activity);
        // User 7 has three joined contests. The fourth shown value of each row (1, 2 and 3) rises
        // down the list.
        assertEquals(3, rows.size());
        // The cancelled contest shows the refund message where the other rows show an amount, and
        // a zero win still shows "₹ 0".
        assertEquals("Head to Head | ₹ 25 | Winner takes all | 1 | 520 | Joined with 1 Teams"
                + " | This contest has been cancelled, entry refunded to your wallet", rows.get(0));
        assertEquals("Friends Group | ₹ 10 | Private | 2 | 480 | Joined with 1 Teams | ₹ 0", rows.get(1));
        assertEquals("Mega Contest | ₹ 49 | Guaranteed | 3 | 412 | Joined with 2 Teams | ₹ 250 | Winner", rows.get(2));
        // A contest whose winnings are not out yet.
        activity = ResultScreen.launch("8");
        assertTrue(ResultScreen.rows(activity).get(0).endsWith("| Winning Amount Not distribute yet"));
    }

    @Test
    public void contestRowClickRoutesByStatusAndGroup() throws Exception {
        activity = ResultScreen.launch("7");
        // The cancelled row only toasts its message and starts nothing.
        row(0).performClick();
        assertEquals("This contest has been cancelled, entry refunded to your wallet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        row(1).performClick();
        // A group contest opens the group leaderboard and hands its values on as string extras.
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyResultGroupContestLeaderBoard.class.getName(), group.getComponent().getClassName());
        assertEquals("6", group.getStringExtra("total_entry"));
        assertEquals("1", group.getStringExtra("virtual_plan"));
        assertEquals("2", group.getStringExtra("min_join_team_data"));
        assertEquals("Friends Group", group.getStringExtra("contest_name"));

        row(2).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyResultContestDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("63", details.getStringExtra("total_entry"));
        assertEquals("Mega Contest", details.getStringExtra("contest_name"));
        // Besides setting the extras, the click leaves the contest id in the static ContestId.
        assertEquals("11", MyJoinedResultContestListActivity.ContestId);
    }

    @Test
    public void myTeamsTabListsEachTeam() throws Exception {
        activity = ResultScreen.launch("7");
        click(R.id.tab2);
        // User 7 has two teams, so the list holds exactly these two rows.
        assertEquals(List.of("1 | Preview | S Iyer | M Ali | 1 | 4 | 3 | 3", "Expert 2 | Preview | K Rao | S Iyer | 2 | 3 | 2 | 4"),
                ResultScreen.rows(activity));
        // The sort filters show only on the stats tab.
        assertEquals(View.GONE, activity.findViewById(R.id.filterLL).getVisibility());
    }

    @Test
    public void teamPreviewPlacesTheSelectedPlayersOnTheGround() throws Exception {
        activity = ResultScreen.launch("7");
        click(R.id.tab2);
        // Settling first lets any request the preview sent come back before the sheet is read.
        row(0).findViewById(R.id.LL_MyTeamPreview).performClick();
        ResultScreen.settle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("(1)", ((TextView) sheet.findViewById(R.id.tvTeamName)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.imMVP).getVisibility());
        // Each ground group lists only selected players, name then points. The captain and
        // vice-captain carry " C " and "VC" before their names.
        assertEquals(" | R Patel | 40 Pt", ResultScreen.text(sheet.findViewById(R.id.flexGroundWk)));
        assertEquals(" |  C  | S Iyer | 96 Pt | K Rao | 64 Pt", ResultScreen.text(sheet.findViewById(R.id.flexGroundBAT)));
        assertEquals(" | VC | M Ali | 81 Pt", ResultScreen.text(sheet.findViewById(R.id.flexGroundAR)));
        // T Bose is in the squad but not selected.
        assertEquals(" | J Singh | 28 Pt", ResultScreen.text(sheet.findViewById(R.id.flexGroundBOWL)));
        ViewGroup batters = sheet.findViewById(R.id.flexGroundBAT);
        int teamOne = activity.getResources().getColor(R.color.pink_new);
        int teamTwo = activity.getResources().getColor(R.color.team_two_color);
        // Name colour tells the teams apart: S Iyer gets pink_new, while K Rao, a CHE player on
        // the stats tab, gets team_two_color.
        assertEquals(teamOne, color(batters.getChildAt(0).findViewById(R.id.tv_GroundPlayerName)));
        assertEquals(teamTwo, color(batters.getChildAt(1).findViewById(R.id.tv_GroundPlayerName)));

        sheet.findViewById(R.id.im_CloseIcon).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void playerStatsTabShowsEachPlayerAndTheFilters() throws Exception {
        activity = ResultScreen.launch("7");
        click(R.id.tab3);
        // Choosing the stats tab shows the filter bar that the teams tab hides.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.filterLL).getVisibility());
        List<String> rows = ResultScreen.rows(activity);
        assertEquals(5, rows.size());
        // Stats rows come in the server's order, the same order that a refresh later restores.
        assertEquals("K Rao | CHE | Bat | 64 | 3 | 55 | 45 | 30", rows.get(0));
        assertEquals("J Singh | CHE | BOWL | 28 | 5 | 47.5 | 1.5 | 4", rows.get(2));
        assertEquals("M Ali | CHE | AR | 81 | 2 | 61 | 22 | 35.5", rows.get(3));
        assertEquals("R Patel | MUM | WK | 40 | 4 | 33 | 3 | 9", rows.get(4));
    }

    @Test
    public void eachSortFilterReordersTheStatsAndHighlightsItself() throws Exception {
        activity = ResultScreen.launch("7");
        click(R.id.tab3);
        int[] filters = {R.id.pointstv, R.id.ranktv, R.id.selecttv, R.id.captainselecttv, R.id.vcselecttv};
        // Every order falls from the largest value, compared as numbers. For captain selection,
        // the values 45, 22, 3 and 1.5 put R Patel above J Singh and put "3" below "22", which
        // text order would not.
        String[] orders = {
                "S Iyer,M Ali,K Rao,R Patel,J Singh",
                "J Singh,R Patel,K Rao,M Ali,S Iyer",
                "S Iyer,M Ali,K Rao,J Singh,R Patel",
                "K Rao,S Iyer,M Ali,R Patel,J Singh",
                "M Ali,K Rao,S Iyer,R Patel,J Singh"};
        int orange = activity.getResources().getColor(R.color.orange);
        for (int i = 0; i < filters.length; i++) {
            click(filters[i]);
            assertEquals(orders[i], names());
            // Only the filter just clicked is orange; each of the other four is not.
            for (int filter : filters)
                assertEquals(filter == filters[i], color(activity.findViewById(filter)) == orange);
        }
    }

    private String names() {
        StringBuilder names = new StringBuilder();
        // Keeps the first text of each row, the player's name.
        for (String row : ResultScreen.rows(activity)) names.append(names.length() > 0 ? "," : "").append(row.split(" \\| ")[0]);
        return names.toString();
    }

    @Test
    public void refreshReloadsTheTabLastChosen() throws Exception {
        activity = ResultScreen.launch("7");
        RecyclerView list = activity.findViewById(R.id.Rv_MyJoinedContestList);
        RecyclerView.Adapter<?> contests = list.getAdapter();
        // A refresh swaps in a new adapter of the current tab's kind rather than reusing the old
        // one.
        refresh();
        assertTrue(list.getAdapter() instanceof MyJoinedResultContestListActivity.AdapterMyJoinedContestList);
        assertTrue(list.getAdapter() != contests);

        click(R.id.tab2);
        refresh();
        assertTrue(list.getAdapter() instanceof MyJoinedResultContestListActivity.AdapterMyTeamList);

        click(R.id.tab3);
        click(R.id.ranktv);
        refresh();
        // The stats come back in the server's order, with the highlight back on points.
        assertEquals("K Rao,S Iyer,J Singh,M Ali,R Patel", names());
        int orange = activity.getResources().getColor(R.color.orange);
        assertEquals(orange, color(activity.findViewById(R.id.pointstv)));
        assertFalse(color(activity.findViewById(R.id.ranktv)) == orange);
    }

    @Test
    public void aFailedCallShowsTheNoDataLabel() throws Exception {
        // The server answers status false: user 9 has joined nothing.
        activity = ResultScreen.launch("9");
        // A status of false reaches onError like a failed call, so the list hides, the label shows
        // and the spinner stops.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_NoDataAvailable).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.Rv_MyJoinedContestList).getVisibility());
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).isRefreshing());

        // The server can't be reached.
        activity = ResultScreen.launch("7");
        int port = ResultScreen.server.port();
        ResultScreen.server.stop();
        try {
            // With the server down, the refresh's connection fails and onError runs.
            refresh();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_NoDataAvailable).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.Rv_MyJoinedContestList).getVisibility());
            // A filter tapped after the stats call failed.
            click(R.id.tab3);
            click(R.id.pointstv);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_NoDataAvailable).getVisibility());
        } finally {
            // Restarted in finally so that tests after this one still reach a server, even if an
            // assertion above fails.
            ResultScreen.server = new GameServer(ResultScreen.DATA, port);
        }
    }

    @Test
    public void backArrowClosesTheScreen() throws Exception {
        activity = ResultScreen.launch("7");
        activity.findViewById(R.id.im_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
