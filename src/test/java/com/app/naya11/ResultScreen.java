package com.app.naya11;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.naya11.my_tab_fragment.result.MyJoinedResultContestListActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.GameServer;

/**
 * Starts the result screen as the app does: the game-server stand-in on the sample data (or the
 * file that -Ddata names), Config's setting pointed at it, a user logged in where the login leaves
 * it, and the calling screen's static fields and intent extras set.
 */
public class ResultScreen {
    public static final String DATA = System.getProperty("data", "stubs/sample-match.json");
    public static GameServer server;

    static {
        try {
            server = new GameServer(DATA, 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("naya11.server", "http://localhost:" + server.port() + "/");
    }

    /** Requests sent and not yet back. */
    static final AtomicInteger pending = new AtomicInteger();

    public static MyJoinedResultContestListActivity launch(String userId) throws InterruptedException {
        // Each AsyncTask runs on a thread of its own, counted until it has posted its result.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            pending.incrementAndGet();
            new Thread(() -> {
                try {
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            }).start();
        });
        // Tall enough that every row of the sample is laid out.
        RuntimeEnvironment.setQualifiers("w400dp-h2000dp");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putString("user", "{\"user_id\":\"" + userId + "\"}").commit();
        MyJoinedResultContestListActivity.LeagugeName = "T20 League";
        MyJoinedResultContestListActivity.team1Score = "182/4";
        MyJoinedResultContestListActivity.team1over = "20.0";
        MyJoinedResultContestListActivity.team2Score = "175/8";
        MyJoinedResultContestListActivity.team2over = "19.4";
        MyJoinedResultContestListActivity.teamImage1 = Config.BASE_URL + "images/mum.png";
        MyJoinedResultContestListActivity.teamImage2 = Config.BASE_URL + "images/che.png";
        Intent intent = new Intent(app, MyJoinedResultContestListActivity.class)
                .putExtra("MatchId", "101").putExtra("Time", "17 Dec 14:00").putExtra("TeamsName", "MUM vs CHE")
                .putExtra("TeamsOneName", "MUM").putExtra("TeamsTwoName", "CHE");
        MyJoinedResultContestListActivity activity = Robolectric.buildActivity(MyJoinedResultContestListActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the UI thread until every request sent so far has come back. */
    public static void settle() throws InterruptedException {
        settle(() -> pending.get() == 0);
    }

    /** Runs the UI thread until done holds, for ten seconds at the most. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) break;
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Each row that the list shows, as its shown texts joined by " | ". */
    public static List<String> rows(MyJoinedResultContestListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.Rv_MyJoinedContestList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(text(list.getChildAt(i)).substring(3));
        return rows;
    }

    static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().length() > 0 ? " | " + ((TextView) view).getText() : "";
        String text = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) text += text(((ViewGroup) view).getChildAt(i));
        return text;
    }
}
