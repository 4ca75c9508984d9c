/*
 * Shows a user's joined contests for one finished cricket match, plus two more tabs with the
 * user's teams and per-player stats, all in one RecyclerView whose adapter is swapped with each
 * reply. Match data arrives through intent extras and public static fields. Every request sends
 * the static match id and the session user's id through APIRequestManager, which answers through
 * getResult or onError on this activity. getResult picks a branch by the reply's type string:
 * joined contests sorted by rank, the team list, the stats list, or a team preview drawn on a
 * bottom sheet. The stats list is kept in a field, so the filter headers can re-sort it in place
 * and rebind it.
 */
package com.app.naya11.my_tab_fragment.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.naya11.Config;
import com.app.naya11.Constants;
import com.app.naya11.ContestListActivity;
import com.app.naya11.R;
import com.app.naya11.SessionManager;
import com.app.naya11.apicallingpackage.class_helper.APIRequestManager;
import com.app.naya11.apicallingpackage.class_helper.Validations;
import com.app.naya11.apicallingpackage.interface_package.ResponseManager;
import com.app.naya11.bean.BeanMyLiveJoinedContest;
import com.app.naya11.bean.BeanMyTeamList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJoinedResultContestListActivity extends AppCompatActivity implements ResponseManager {
    RecyclerView Rv_MyJoinedContestList;
    ImageView im_back;
    TextView tv_HeaderName, tv_NoDataAvailable, tv_MyJoinedContestTimer, tv_MyJoinedContestTeamsName;
    /**
     * Looked up in onCreate rather than in initViews. The first request is sent only from the
     * posted runnable, after this field is assigned.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout filterLL;
    /**
     * activity and context both point at this instance. The adapters and API calls take whichever
     * one suits their parameter type.
     */
    MyJoinedResultContestListActivity activity;
    Context context;
    /**
     * Public static, so these outlive this instance and are visible to other classes. onCreate
     * overwrites them from the intent each time the screen opens, and both request builders read
     * IntentMatchId from here.
     */
    public static String IntentMatchId, IntentTime, IntenTeamsName;
    SessionManager sessionManager;
    ResponseManager responseManager;
    APIRequestManager apiRequestManager;
    AdapterMyTeamList adapterMyTeamList;
    /**
     * Kept across replies. getResult refreshes it after every reply once it has been created,
     * whatever the reply type.
     */
    AdapterMyJoinedContestList adapterMyJoinedContestList;
    TextView tvLeagueName,tvTeamOneName,tvTeamTwoName,tvContestTimer;
    TextView tvTeamOneOver,tvTeamOneScore,tvTeamTwoOver,tvTeamTwoScore;
    CircleImageView imTeamOne,imTeamImage2;
    /**
     * Public static holders. Matchid and ContestId are written when a contest row is opened. The
     * league, score, over and image values are only read in onCreate; nothing in this class
     * assigns them.
     */
    public static String Matchid, ContestId,LeagugeName ,team1Score,team1over, team2Score,team2over,teamImage1,teamImage2;
    LinearLayout LL_TeamOnePlayer,LL_TeamTwoPlayer;
  /**
   * Scratch values filled by a contest-row click just before they are passed as extras to the next
   * screen. They keep the values of the last row clicked.
   */
  String total_entry = "", virtual_plan = "", min_join_team_data = "";

    /**
     * Rows of the stats tab. Each PLAYERINFOTYPE reply replaces this list, and the filter headers
     * sort it in place. Sorting before the first reply sorts an empty list.
     */
    List<BeanMyTeamList> beanMyStatsLists = new ArrayList<>();
    TextView tvtab1,tvtab2,tvtab3;
    /**
     * Active tab: 0 is joined contests, 1 is my teams, 2 is player stats. Only the pull-to-refresh
     * handler reads it, to reload the matching list.
     */
    int tab=0;

    /**
     * UsernameTeam holds the "(n)" label of the team last chosen for preview. isMVPTeamPreview is
     * compared with "1" to show the MVP icon and is reset to "0" on each preview click.
     */
    String UsernameTeam,isMVPTeamPreview="0";
    TextView tvpoints,tvrank,tvselection,tvcaptain,tvvicecaptain;
    AdapterStatsList adapterStatsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_joined_result_contest_list);
        activity = this;
        context = this;
        // initViews must run first. The lines below write into the views it looks up, and its
        // listeners are attached before any data arrives.
        initViews();
        sessionManager = new SessionManager();
        // Match id and header texts come from the launching intent. An absent extra leaves the
        // field null.
        IntentMatchId = getIntent().getStringExtra("MatchId");
        IntentTime = getIntent().getStringExtra("Time");
        IntenTeamsName = getIntent().getStringExtra("TeamsName");
        IntentTeamOneName = getIntent().getStringExtra("TeamsOneName");
        IntentTeamTwoName = getIntent().getStringExtra("TeamsTwoName");
        tv_MyJoinedContestTeamsName.setText(IntenTeamsName);
        tvContestTimer.setText(IntentTime);
        tvContestTimer.setBackgroundResource(R.drawable.btn_timmer_green);
        responseManager = this;
        apiRequestManager = new APIRequestManager(activity);
        // All three tabs share this one RecyclerView and layout manager; only the adapter changes
        // between them.
        Rv_MyJoinedContestList.setHasFixedSize(true);
        Rv_MyJoinedContestList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);
        Rv_MyJoinedContestList.setLayoutManager(manager);
        Rv_MyJoinedContestList.setItemAnimator(new DefaultItemAnimator());
        // Replaces the IntentTime text set a few lines above, so on this screen the timer label
        // always reads "Completed".
        tvContestTimer.setText("Completed");

        // If either header image fails to load, Glide shows the app icon. The sources are the
        // static image fields, which this class only reads.
        Glide.with(context).load(teamImage1).error(R.drawable.gm_app_icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(imTeamOne);
        Glide.with(context).load(teamImage2).error(R.drawable.gm_app_icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(imTeamImage2);

        tvLeagueName.setText(LeagugeName);
        tvTeamOneName.setText(IntentTeamOneName);
        tvTeamTwoName.setText(IntentTeamTwoName);
        LL_TeamOnePlayer.setVisibility(View.VISIBLE);
        LL_TeamTwoPlayer.setVisibility(View.VISIBLE);
        // Labels get a prefix, so a team1Score of "150/4" displays as "Score 150/4".
        tvTeamOneScore.setText("Score "+team1Score);
        tvTeamTwoScore.setText("Score "+team2Score);
        tvTeamOneOver.setText("Over "+team1over);
        tvTeamTwoOver.setText("Over "+team2over);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Posting defers the first load until the view is attached. The spinner then shows while
        // the joined contests, the list for tab 0, are requested.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                callMyJoinedContestList(false);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads only the list of the active tab. The stats branch also turns the filter
                // headers back to points-highlighted, but the fresh list is bound in the order the
                // server sends it.
                if (tab==0)
                callMyJoinedContestList(false);
                else if (tab==1)
                    callMyTeamList(false, Config.myTeamList, Constants.MYTEAMLISTTYPE);
                else {
                    tvpoints.setTextColor(getResources().getColor(R.color.orange));
                    tvcaptain.setTextColor(getResources().getColor(R.color.white));
                    tvrank.setTextColor(getResources().getColor(R.color.white));
                    tvselection.setTextColor(getResources().getColor(R.color.white));
                    tvcaptain.setTextColor(getResources().getColor(R.color.white));
                    tvvicecaptain.setTextColor(getResources().getColor(R.color.white));
                    callMyTeamList(false, Config.playerInfo, Constants.PLAYERINFOTYPE);
                }
            }
        });
    }

    /**
     * Looks up every view of the layout and attaches the back, tab and filter listeners. The only
     * text it sets is the fixed header title.
     */
    public void initViews() {
        Rv_MyJoinedContestList = findViewById(R.id.Rv_MyJoinedContestList);
        tv_MyJoinedContestTimer = findViewById(R.id.tv_MyJoinedContestTimer);
        tv_MyJoinedContestTeamsName = findViewById(R.id.tv_MyJoinedContestTeamsName);
        imTeamOne = findViewById(R.id.imTeamOne);
        imTeamImage2 = findViewById(R.id.imTeamImage2);
        tvLeagueName= findViewById(R.id.tvLeagueName);
        tvContestTimer= findViewById(R.id.tvContestTimer);
        tvTeamOneName= findViewById(R.id.tvTeamOneName);
        tvTeamTwoName= findViewById(R.id.tvTeamTwoName);
        tvTeamOneScore= findViewById(R.id.tvTeamOneScore);
        tvTeamOneOver= findViewById(R.id.tvTeamOneOver);
        tvTeamTwoScore= findViewById(R.id.tvTeamTwoScore);
        tvTeamTwoOver= findViewById(R.id.tvTeamTwoOver);
        tvtab1 = findViewById(R.id.tab1);
        tvtab2 = findViewById(R.id.tab2);
        tvtab3 = findViewById(R.id.tab3);
        tvpoints = findViewById(R.id.pointstv);
        tvrank = findViewById(R.id.ranktv);
        tvselection = findViewById(R.id.selecttv);
        tvcaptain = findViewById(R.id.captainselecttv);
        tvvicecaptain = findViewById(R.id.vcselecttv);
        LL_TeamOnePlayer= findViewById(R.id.LL_TeamOnePlayer);
        LL_TeamTwoPlayer= findViewById(R.id.LL_TeamTwoPlayer);
        filterLL = findViewById(R.id.filterLL);
        tv_NoDataAvailable = findViewById(R.id.tv_NoDataAvailable);
        im_back = findViewById(R.id.im_back);
        tv_HeaderName = findViewById(R.id.tv_HeaderName);
        tv_HeaderName.setText("Cricket Result Joined Contest List");
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Each tab click sends its own request, shows the filter row only for the stats tab, and
        // colours itself orange and the other two tabs white.
        tvtab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab=0;
                callMyJoinedContestList(false);
                filterLL.setVisibility(View.GONE);
                tvtab1.setTextColor(getResources().getColor(R.color.orange));
                tvtab2.setTextColor(getResources().getColor(R.color.white));
                tvtab3.setTextColor(getResources().getColor(R.color.white));
            }
        });


        tvtab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only queued here. tab is read just by later refreshes, so setting
                // it after the call changes nothing for this click.
                callMyTeamList(false, Config.myTeamList, Constants.MYTEAMLISTTYPE);
                filterLL.setVisibility(View.GONE);
                tab=1;
                tvtab1.setTextColor(getResources().getColor(R.color.white));
                tvtab2.setTextColor(getResources().getColor(R.color.orange));
                tvtab3.setTextColor(getResources().getColor(R.color.white));
            }
        });


        tvtab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the stats reply arrives, the filter row is visible over whichever adapter
                // is currently bound. Tapping a filter in that gap sorts the previous stats list.
                callMyTeamList(false, Config.playerInfo, Constants.PLAYERINFOTYPE);
                filterLL.setVisibility(View.VISIBLE);
                tab=2;
                tvtab1.setTextColor(getResources().getColor(R.color.white));
                tvtab2.setTextColor(getResources().getColor(R.color.white));
                tvtab3.setTextColor(getResources().getColor(R.color.orange));
            }
        });


        //filter code
        tvpoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sorts in place the list loaded by the last PLAYERINFOTYPE response, empty until
                // one arrives. The filter row is visible only on the third tab, which triggers that
                // load. A new adapter is then set over the same list.
                Collections.sort( beanMyStatsLists,new MyComparatorPoints());
                tvpoints.setTextColor(getResources().getColor(R.color.orange));
                tvrank.setTextColor(getResources().getColor(R.color.white));
                tvselection.setTextColor(getResources().getColor(R.color.white));
                tvcaptain.setTextColor(getResources().getColor(R.color.white));
                tvvicecaptain.setTextColor(getResources().getColor(R.color.white));
                adapterStatsList =new AdapterStatsList(beanMyStatsLists, activity);
                Rv_MyJoinedContestList.setAdapter(adapterStatsList);

            }
        });

        // Puts the largest rank number first, through MyComparatorRankTeam. For example, ranks 1,
        // 3, 2 become 3, 2, 1.
        tvrank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(beanMyStatsLists,new MyComparatorRankTeam());
                tvpoints.setTextColor(getResources().getColor(R.color.white));
                tvrank.setTextColor(getResources().getColor(R.color.orange));
                tvselection.setTextColor(getResources().getColor(R.color.white));
                tvcaptain.setTextColor(getResources().getColor(R.color.white));
                tvvicecaptain.setTextColor(getResources().getColor(R.color.white));
                adapterStatsList =new AdapterStatsList(beanMyStatsLists, activity);
                Rv_MyJoinedContestList.setAdapter(adapterStatsList);
            }
        });
        // Same pattern: sort the shared stats list by float selection percentage and rebind.
        tvselection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(beanMyStatsLists,new MyComparatorSelect());
                tvpoints.setTextColor(getResources().getColor(R.color.white));
                tvrank.setTextColor(getResources().getColor(R.color.white));
                tvselection.setTextColor(getResources().getColor(R.color.orange));
                tvcaptain.setTextColor(getResources().getColor(R.color.white));
                tvvicecaptain.setTextColor(getResources().getColor(R.color.white));
                adapterStatsList =new AdapterStatsList(beanMyStatsLists, activity);
                Rv_MyJoinedContestList.setAdapter(adapterStatsList);
            }
        });

        // Highest captain selection value first. The new adapter wraps the same, now reordered,
        // list.
        tvcaptain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(beanMyStatsLists,new MyComparatorCaptain());
                tvpoints.setTextColor(getResources().getColor(R.color.white));
                tvrank.setTextColor(getResources().getColor(R.color.white));
                tvselection.setTextColor(getResources().getColor(R.color.white));
                tvcaptain.setTextColor(getResources().getColor(R.color.orange));
                tvvicecaptain.setTextColor(getResources().getColor(R.color.white));
                adapterStatsList =new AdapterStatsList(beanMyStatsLists, activity);
                Rv_MyJoinedContestList.setAdapter(adapterStatsList);
            }
        });
        // Highest vice-captain selection value first. This follows the same sort-then-rebind steps
        // as the other headers.
        tvvicecaptain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "onClick: print vice captiain");
                Collections.sort(beanMyStatsLists,new MyComparatorViceCaptain());
                tvpoints.setTextColor(getResources().getColor(R.color.white));
                tvrank.setTextColor(getResources().getColor(R.color.white));
                tvselection.setTextColor(getResources().getColor(R.color.white));
                tvcaptain.setTextColor(getResources().getColor(R.color.white));
                tvvicecaptain.setTextColor(getResources().getColor(R.color.orange));
                adapterStatsList =new AdapterStatsList(beanMyStatsLists, activity);
                Rv_MyJoinedContestList.setAdapter(adapterStatsList);
            }
        });
    }

    /**
     * Requests the joined contests of this match. The reply comes to getResult with type
     * MYJOINRESULTCONTESTLISTTYPE, which falls through to its final else branch. A JSONException
     * here is only logged, and the spinner is left as it was.
     */
    private void callMyJoinedContestList(boolean isShow) {
        try {
            apiRequestManager.callAPI(Config.MYJOINRESULTCONTESTLIST, createRequestJson(), context, activity, Constants.MYJOINRESULTCONTESTLISTTYPE, isShow, responseManager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the my-teams and stats tabs. The url and type the caller passes decide the
     * endpoint and which getResult branch handles the reply. Both tabs send the same
     * match-and-user body.
     */
    private void callMyTeamList(boolean isShow, String url, String Type) {
        try {
            apiRequestManager.callAPI(url, createRequestJson(), context, activity, Type, isShow, responseManager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Body for the list requests: match_id from the static IntentMatchId and user_id from the
     * stored session user. A put failure is logged, and the object is returned with whatever was
     * filled before it.
     */
    JSONObject createRequestJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("match_id", IntentMatchId);
            jsonObject.put("user_id", sessionManager.getUser(context).getUser_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    @Override
    public void getResult(Context context, String type, String message, JSONObject result) {
        try {
            tv_NoDataAvailable.setVisibility(View.GONE);
            Rv_MyJoinedContestList.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            JSONArray jsonArray = result.getJSONArray("data");
            if (type.equals(Constants.PLAYERLISTTYPE)) {
                // team preview: show the selected team's players on the ground sheet
                dialogGroundView = new BottomSheetDialog(activity);
                dialogGroundView.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogGroundView.setContentView(R.layout.dialog_ground_view);

                FlexboxLayout flexGroundWk = dialogGroundView.findViewById(R.id.flexGroundWk);
                FlexboxLayout flexGroundBAT = dialogGroundView.findViewById(R.id.flexGroundBAT);
                FlexboxLayout flexGroundAR = dialogGroundView.findViewById(R.id.flexGroundAR);
                FlexboxLayout flexGroundBOWL = dialogGroundView.findViewById(R.id.flexGroundBOWL);


                LinearLayout llCreateTeamDetail = dialogGroundView.findViewById(R.id.llCreateTeamDetail);
                RelativeLayout RL_BottomCreateTeam = dialogGroundView.findViewById(R.id.RL_BottomCreateTeam);

                TextView tv_PlayerCount = dialogGroundView.findViewById(R.id.tvPlayerCount);
                RL_BottomCreateTeam.setVisibility(View.VISIBLE);
                llCreateTeamDetail.setVisibility(View.VISIBLE);
                TextView tvTeamOneName = dialogGroundView.findViewById(R.id.team1);
                TextView tvTeamOneCount = dialogGroundView.findViewById(R.id.team1Count);
                TextView tvTeamTwoCount = dialogGroundView.findViewById(R.id.team2Count);
                TextView tvTeamTwoName = dialogGroundView.findViewById(R.id.team2);
                TextView creditleft = dialogGroundView.findViewById(R.id.creditleft);

                ImageView imMVP = dialogGroundView.findViewById(R.id.imMVP);

                // The icon is only ever made visible here. Otherwise it keeps the visibility the
                // layout defines.
                if (isMVPTeamPreview.equals("1")) imMVP.setVisibility(View.VISIBLE);

                // The sheet's player count, team counts and credits are blanked. Only the two team
                // names and the "(n)" team label are filled in.
                tv_PlayerCount.setText("");
                tvTeamOneName.setText(IntentTeamOneName);
                tvTeamTwoName.setText(IntentTeamTwoName);
                tvTeamOneCount.setText(" ");
                tvTeamTwoCount.setText("  ");
                creditleft.setText("");
                tv_PlayerCount.setText("");


                ImageView im_CloseIcon = dialogGroundView.findViewById(R.id.im_CloseIcon);
                TextView tvTeamName = dialogGroundView.findViewById(R.id.tvTeamName);
                tvTeamName.setText(UsernameTeam);
                // The sheet is shown before any player is added. Rows appear as the loop below
                // inserts views into the four flex rows.
                dialogGroundView.show();
                im_CloseIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogGroundView.dismiss();

                    }
                });
                try {
                    Log.d("TAG", "getResult: "+jsonArray);

                    // Each element must carry every key read below. getString throws JSONException
                    // on a missing key; the inner catch logs it and ends the loop, leaving the
                    // players added so far on the sheet.
                    for (int i = 0; i < jsonArray.length(); i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        jsonObject.getString("player_id");
                        String is_select = jsonObject.getString("is_select");
                        String short_term = jsonObject.getString("short_term");
                        String player_shortname = jsonObject.getString("player_shortname");
                        String image = jsonObject.getString("image");
                        String points = jsonObject.getString("points");
                        String is_captain = jsonObject.getString("is_captain");
                        String is_vicecaptain = jsonObject.getString("is_vicecaptain");
                        String team_number = jsonObject.getString("team_number");

                        if (is_captain == null) {
                            is_captain="0";
                        }
                        if (is_vicecaptain==null) {
                            is_vicecaptain="0";
                        }

                        // Only rows with is_select "1" are drawn. short_term picks one of four
                        // rows (WK, BAT, AR or BOWL), and any other value is skipped. The name is
                        // pink for team_number "1" and uses the second-team colour for any other
                        // value.
                        if (is_select.equals("1")) {
                            if (short_term.equals("WK")){
                                // Inflated with the flex row as parent but not attached, so the
                                // row's layout params apply and addView below places the view.
                                View view = LayoutInflater.from(this.context ).inflate(R.layout.item_ground_player,flexGroundWk, false);
                                ImageView im_GroundPlayerImage = view.findViewById(R.id.im_GroundPlayerImage);
                                TextView tv_GroundPlayerName = view.findViewById(R.id.tv_GroundPlayerName);
                                TextView tv_GroundPlayerCredit = view.findViewById(R.id.tv_GroundPlayerCredit);
                                TextView tv_CorVC = view.findViewById(R.id.tv_CorVC);

                                // Unlike the header images, no error image is set here, so a
                                // failed load leaves the view's default content.
                                Glide.with(activity).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).into(im_GroundPlayerImage);

                                if (team_number.equals("1")) {
                                    tv_GroundPlayerName.setText(player_shortname);
                                    tv_GroundPlayerName.setTextColor(getResources().getColor(R.color.pink_new));
                                } else {
                                    tv_GroundPlayerName.setText(player_shortname);
                                    tv_GroundPlayerName.setTextColor(getResources().getColor(R.color.team_two_color));
                                }
                                // Shows points with a suffix, for example "42 Pt".
                                tv_GroundPlayerCredit.setText( points +" Pt");
                                // The vice-captain check runs after the captain check, so a player
                                // flagged as both shows "VC". With neither flag the label keeps
                                // its layout visibility.
                                if (is_captain.equals("1")) {
                                    tv_CorVC.setVisibility(View.VISIBLE);
                                    tv_CorVC.setText(" C ");
                                }if (is_vicecaptain.equals("1")) {
                                    tv_CorVC.setVisibility(View.VISIBLE);
                                    tv_CorVC.setText("VC");
                                }
                                flexGroundWk.addView(view);
                            } else if (short_term.equals("BAT")){
                                View view = LayoutInflater.from(this.context ).inflate(R.layout.item_ground_player,flexGroundBAT, false);
                                ImageView im_GroundPlayerImage = view.findViewById(R.id.im_GroundPlayerImage);
                                TextView tv_GroundPlayerName = view.findViewById(R.id.tv_GroundPlayerName);
                                TextView tv_GroundPlayerCredit = view.findViewById(R.id.tv_GroundPlayerCredit);
                                TextView tv_CorVC = view.findViewById(R.id.tv_CorVC);

                                Glide.with(activity).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).into(im_GroundPlayerImage);

                                if (team_number.equals("1")) {
                                    tv_GroundPlayerName.setText(player_shortname);
                                    tv_GroundPlayerName.setTextColor(getResources().getColor(R.color.pink_new));
                                } else {
                                    tv_GroundPlayerName.setText(player_shortname);
                                    tv_GroundPlayerName.setTextColor(getResources().getColor(R.color.team_two_color));
                                }
                                tv_GroundPlayerCredit.setText( points +" Pt");
                                if (is_captain.equals("1")) {
                                    tv_CorVC.setVisibility(View.VISIBLE);
                                    tv_CorVC.setText(" C ");
                                }if (is_vicecaptain.equals("1")) {
                                    tv_CorVC.setVisibility(View.VISIBLE);
                                    tv_CorVC.setText("VC");
                                }
                                flexGroundBAT.addView(view);
                            }else if (short_term.equals("AR")){
                                View view = LayoutInflater.from(this.context ).inflate(R.layout.item_ground_player,flexGroundAR, false);
                                ImageView im_GroundPlayerImage = view.findViewById(R.id.im_GroundPlayerImage);
                                TextView tv_GroundPlayerName = view.findViewById(R.id.tv_GroundPlayerName);
                                TextView tv_GroundPlayerCredit = view.findViewById(R.id.tv_GroundPlayerCredit);
                                TextView tv_CorVC = view.findViewById(R.id.tv_CorVC);

                                Glide.with(activity).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).into(im_GroundPlayerImage);

                                if (team_number.equals("1")) {
                                    tv_GroundPlayerName.setText(player_shortname);
                                    tv_GroundPlayerName.setTextColor(getResources().getColor(R.color.pink_new));
                                } else {
                                    tv_GroundPlayerName.setText(player_shortname);
                                    tv_GroundPlayerName.setTextColor(getResources().getColor(R.color.team_two_color));
                                }
                                tv_GroundPlayerCredit.setText( points +" Pt");
                                if (is_captain.equals("1")) {
                                    tv_CorVC.setVisibility(View.VISIBLE);
                                    tv_CorVC.setText(" C ");
                                }if (is_vicecaptain.equals("1")) {
                                    tv_CorVC.setVisibility(View.VISIBLE);
                                    tv_CorVC.setText("VC");
                                }
                                flexGroundAR.addView(view);
                            }else if (short_term.equals("BOWL")){
                                View view = LayoutInflater.from(this.context ).inflate(R.layout.item_ground_player,flexGroundBOWL, false);
                                ImageView im_GroundPlayerImage = view.findViewById(R.id.im_GroundPlayerImage);
                                TextView tv_GroundPlayerName = view.findViewById(R.id.tv_GroundPlayerName);
                                TextView tv_GroundPlayerCredit = view.findViewById(R.id.tv_GroundPlayerCredit);
                                TextView tv_CorVC = view.findViewById(R.id.tv_CorVC);

                                Glide.with(activity).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).into(im_GroundPlayerImage);

                                // Same steps as the other roles. Setting the credit text before
                                // the name has no effect on the result.
                                tv_GroundPlayerCredit.setText( points +" Pt");
                                if (team_number.equals("1")) {
                                    tv_GroundPlayerName.setText(player_shortname);
                                    tv_GroundPlayerName.setTextColor(getResources().getColor(R.color.pink_new));
                                } else {
                                    tv_GroundPlayerName.setText(player_shortname);
                                    tv_GroundPlayerName.setTextColor(getResources().getColor(R.color.team_two_color));
                                }
                                if (is_captain.equals("1")) {
                                    tv_CorVC.setVisibility(View.VISIBLE);
                                    tv_CorVC.setText(" C ");
                                }if (is_vicecaptain.equals("1")) {
                                    tv_CorVC.setVisibility(View.VISIBLE);
                                    tv_CorVC.setText("VC");
                                }
                                flexGroundBOWL.addView(view);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                } } else if (type.equals(Constants.MYTEAMLISTTYPE)) {
                // Gson maps each element of the data array onto BeanMyTeamList fields. A fresh
                // adapter is created for every reply.
                List<BeanMyTeamList> myTeamList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<BeanMyTeamList>>() {
                }.getType());
                adapterMyTeamList = new AdapterMyTeamList(myTeamList, activity);
                Rv_MyJoinedContestList.setAdapter(adapterMyTeamList);
                adapterMyTeamList.notifyDataSetChanged();
            }else if (type.equals(Constants.PLAYERINFOTYPE)) {
                // Replaces the shared stats list with a new object, so the filter headers sort
                // this list from now on. It is bound in server order until a header is tapped.
                beanMyStatsLists = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<BeanMyTeamList>>() {
                }.getType());
                adapterStatsList = new AdapterStatsList(beanMyStatsLists, activity);
                Rv_MyJoinedContestList.setAdapter(adapterStatsList);
            } else {
                // Any other type, including MYJOINRESULTCONTESTLISTTYPE, lands here. Rows are
                // sorted by rank, ascending. A rank that is not an integer makes the comparator
                // throw, and the outer catch then leaves the old adapter bound.
                List<BeanMyLiveJoinedContest> myLiveJoinedContest = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<BeanMyLiveJoinedContest>>() {
                }.getType());
                Collections.sort(myLiveJoinedContest,new MyComparatorRank());
                adapterMyJoinedContestList = new AdapterMyJoinedContestList(myLiveJoinedContest, activity);
                Rv_MyJoinedContestList.setAdapter(adapterMyJoinedContestList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every reply, not only contest replies, once a contest adapter exists.
        if (adapterMyJoinedContestList != null) {
            adapterMyJoinedContestList.notifyDataSetChanged();
        }

    }
    /**
     * Holds the most recent preview sheet; each preview reply replaces it.
     */
    BottomSheetDialog dialogGroundView;

    @Override
    public void onError(Context context, String type, String message) {
        tv_NoDataAvailable.setVisibility(View.VISIBLE);
        Rv_MyJoinedContestList.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }



    /**
     * Requests the players of one team for the preview. Its reply type is PLAYERLISTTYPE, handled
     * by the bottom-sheet branch of getResult.
     */
    private void callMyTeamPlayerList(boolean isShow) {
        try {
            apiRequestManager.callAPI(Config.MYLIVELEADERBOARDTEAM, createTeamPlayerRequestJson(), context, activity, Constants.PLAYERLISTTYPE, isShow, responseManager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body as createRequestJson plus team_id. team_id is read from the static
     * ContestListActivity.JoinMyTeamId, which the preview click sets just before calling.
     */
    JSONObject createTeamPlayerRequestJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("match_id", IntentMatchId);
            jsonObject.put("user_id", sessionManager.getUser(context).getUser_id());
            jsonObject.put("team_id", ContestListActivity.JoinMyTeamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Rows of the my-teams tab, bound to the list from each MYTEAMLISTTYPE reply. A row shows the
     * role counts, captain and vice-captain with their images, and a preview control.
     */
    public class AdapterMyTeamList extends RecyclerView.Adapter<AdapterMyTeamList.MyViewHolder> {

        Context mContext;
        private List<BeanMyTeamList> mListenerList;

        public AdapterMyTeamList(List<BeanMyTeamList> listenerSearchList, Context mContext) {
            this.mContext = mContext;
            this.mListenerList = listenerSearchList;
        }

        @Override
        public int getItemCount() {
            return mListenerList.size();
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.test, parent, false);
            return new MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // team_number is the team's displayed name and is also what the preview label uses.
            String myTeamName = mListenerList.get(position).getTeam_number();
            String myTeamCaptain = mListenerList.get(position).getCaptain();
            String myTeamViceCaptain = mListenerList.get(position).getVicecaptain();
            String myBATCount = mListenerList.get(position).getBatsman();
            String myWKCount = mListenerList.get(position).getWkeeper();
            String myARCount = mListenerList.get(position).getAllrounder();
            String myBOWLCount = mListenerList.get(position).getBoller();

            holder.tv_MyWKCount.setText(myWKCount);
            holder.tv_MyBATCount.setText(myBATCount);
            holder.tv_MyARCount.setText(myARCount);
            holder.tv_MyBOWLCount.setText(myBOWLCount);

            try {
                // A non-empty provider_name is put before the team number; for example, provider
                // "Pro" and number "2" give "Pro 2". If this throws, as equals on a null
                // provider_name does, the catch shows the number alone.
                if (!mListenerList.get(position).getProvider_name().equals("")) {
                    holder.tv_MyTeamName.setText(mListenerList.get(position).getProvider_name() + " " + myTeamName);
                    holder.LL_MyTeamEdit.setVisibility(View.INVISIBLE);
                } else
                    holder.tv_MyTeamName.setText(myTeamName);
            } catch (Exception e) {
                holder.tv_MyTeamName.setText(myTeamName);
                e.printStackTrace();
            }

            holder.tv_MyTeamCaptain.setText(myTeamCaptain);
            holder.tv_MyTeamViceCaptain.setText(myTeamViceCaptain);


            holder.LL_MyTeamPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String team_number = mListenerList.get(position).getTeam_number();
                    UsernameTeam = "(" + team_number + ")";
                    // This id must be set before callMyTeamPlayerList, because
                    // createTeamPlayerRequestJson reads it when building the request. UsernameTeam
                    // and isMVPTeamPreview are read later, when the preview response builds the
                    // sheet.
                    ContestListActivity.JoinMyTeamId = mListenerList.get(position).getId();
                    isMVPTeamPreview = "0";
                    callMyTeamPlayerList(true);
                }
            });

            // These run after the provider check, so the edit control always ends GONE, whatever
            // the INVISIBLE above set. The clone control is hidden as well.
            holder.LL_MyTeamClone.setVisibility(View.GONE);
            holder.LL_MyTeamEdit.setVisibility(View.GONE);


            try {
                // If an image fails to load, Glide shows the default profile image instead.
                Glide.with(context).load(mListenerList.get(position).getCaptain_image()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.profile_pic_image).into(holder.im_profilepic);
                Glide.with(context).load(mListenerList.get(position).getVicecaptain_image()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.profile_pic_image).into(holder.im_profilepicVC);
            }catch (Exception e){e.printStackTrace();}

        }

        /**
         * Returning the position gives every row its own view type, so a holder is only reused for
         * the same position. A view that a bind leaves untouched therefore never shows another
         * row's state.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv_MyTeamName, tv_MyTeamCaptain, tv_MyTeamViceCaptain;
            TextView tv_MyWKCount, tv_MyBATCount, tv_MyBOWLCount, tv_MyARCount;
            TextView tv_JoinContestTeam;
            LinearLayout LL_MyTeamEdit, LL_MyTeamPreview, LL_MyTeamClone;
            CircleImageView im_profilepic, im_profilepicVC;


            public MyViewHolder(View v) {
                super(v);
                tv_MyTeamName = v.findViewById(R.id.tv_MyTeamName);
                tv_MyTeamCaptain = v.findViewById(R.id.tv_MyTeamCaptain);
                tv_MyTeamViceCaptain = v.findViewById(R.id.tv_MyTeamViceCaptain);
                tv_MyWKCount = v.findViewById(R.id.tv_MyWKCount);
                tv_MyBATCount = v.findViewById(R.id.tv_MyBATCount);
                tv_MyBOWLCount = v.findViewById(R.id.tv_MyBOWLCount);
                tv_MyARCount = v.findViewById(R.id.tv_MyARCount);
                tv_JoinContestTeam = v.findViewById(R.id.tv_JoinContestTeam);
                LL_MyTeamEdit = v.findViewById(R.id.LL_MyTeamEdit);
                LL_MyTeamPreview = v.findViewById(R.id.LL_MyTeamPreview);
                LL_MyTeamClone = v.findViewById(R.id.LL_MyTeamClone);
                im_profilepic = v.findViewById(R.id.im_profilepic);
                im_profilepicVC = v.findViewById(R.id.im_profilepicVC);
            }
        }

    }

    /**
     * Rows of the joined-contests tab: name, tag, fee, rank, points and winnings. Tapping a row
     * opens the contest's leaderboard or details, unless the contest was cancelled.
     */
    public class AdapterMyJoinedContestList extends RecyclerView.Adapter<AdapterMyJoinedContestList.MyViewHolder> {

        Context mContext;
        private List<BeanMyLiveJoinedContest> mListenerList;

        public AdapterMyJoinedContestList(List<BeanMyLiveJoinedContest> listenerSearchList, Context mContext) {
            this.mContext = mContext;
            this.mListenerList = listenerSearchList;
        }

        @Override
        public int getItemCount() {
            return mListenerList.size();
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_live_contest_list, parent, false);
            return new MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Any exception while binding, such as equals met on a null field, is logged. The row
            // then keeps whatever was set before the exception.
            try {
                String Contest_Name = mListenerList.get(position).getContest_name();
                String Contest_Tag = mListenerList.get(position).getContest_tag();
                String Entry = mListenerList.get(position).getEntry();
                String points = mListenerList.get(position).getPoints();
                String rank = mListenerList.get(position).getRank();
                String joined_with = mListenerList.get(position).getJoined_with();
                String total_win_amt = mListenerList.get(position).getTotal_win_amt();
                String is_group = mListenerList.get(position).getIs_group();


                // Rank and points show on every row, except the rank of an is_dynamic "4" row.
                holder.rlPoints.setVisibility(View.VISIBLE);
                holder.rlRank.setVisibility(View.VISIBLE);

                if (mListenerList.get(position).getIs_dynamic().equals("4")) {
                    holder.rlRank.setVisibility(View.INVISIBLE);
                }

                // is_group "1" shows the group icon; any other value removes it from the layout.
                if (is_group.equals("1")) {
                    holder.imJoinGroup.setVisibility(View.VISIBLE);
                } else {
                    holder.imJoinGroup.setVisibility(View.GONE);
                }

                // The winnings text is chosen in this order: status "1" (cancelled) first, then
                // is_dynamic "4", which only shows the winner label and leaves the amount as the
                // layout defines it, then an empty amount, then a paid amount. For example, "150"
                // shows "₹ 150" with "Winner", while "0" or "00" show the amount and hide the
                // label.
                holder.tv_WinningAmount.setVisibility(View.VISIBLE);
                if (mListenerList.get(position).getStatus().equals("1")) {
                    holder.tv_WinningAmount.setText("This contest has been cancelled, entry refunded to your wallet");
                } else if (mListenerList.get(position).getIs_dynamic().equals("4")) {
                    holder.tvWinniner.setVisibility(View.VISIBLE);
                } else if (total_win_amt.equals("")) {
                    holder.tv_WinningAmount.setText("Winning Amount Not distribute yet");
                } else {
                    if (total_win_amt.equals("00") || total_win_amt.equals("0")) {
                        holder.tvWinniner.setVisibility(View.GONE);
                    } else {
                        holder.tvWinniner.setVisibility(View.VISIBLE);
                        holder.tvWinniner.setText("Winner");
                    }
                    holder.tv_WinningAmount.setText("\u20b9 " + total_win_amt);
                }

                holder.tv_LiveContestName.setText(Contest_Name);
                holder.tv_LiveContestDesc.setText(Contest_Tag);
                holder.tv_LiveContestFees.setText("\u20b9 " + Entry);
                holder.tv_ContestRank.setText(rank);
                holder.tv_ContestPoints.setText(points);
                // For example, joined_with "3" reads "Joined with 3 Teams".
                holder.tv_LiveJoinedWith.setText("Joined with " + joined_with + " Teams");


                holder.imJoinGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                // The listener reads its row through the position captured at bind time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListenerList.get(position).getStatus().equals("1")) {
                            Validations.showToast(context, "This contest has been cancelled, entry refunded to your wallet");
                        } else {
                            // Matchid and ContestId are handed on through these static fields, not
                            // as extras.
                            Matchid = IntentMatchId;
                            ContestId = mListenerList.get(position).getContest_id();
                            // Both counts must be integer strings. Entries taken is total minus
                            // remaining; for example, total 100 and remaining 40 give "60".
                            int remaining_team = Integer.parseInt(mListenerList.get(position).getRemaining_team());
                            int total_team = Integer.parseInt(mListenerList.get(position).getTotal_team());
                            total_entry = String.valueOf(total_team - remaining_team);
                            virtual_plan = mListenerList.get(position).getIs_dynamic();
                            // The "2" default applies only when the getter throws. A null return
                            // is passed on as it is.
                            try {
                                min_join_team_data = mListenerList.get(position).getMin_join_team();
                            } catch (Exception e) {
                                min_join_team_data = "2";
                            }
                            // is_group "1" opens the group leaderboard, and any other value opens
                            // the contest details. Both get the same four extras.
                            if (mListenerList.get(position).getIs_group().equals("1")) {
                                Intent intent = new Intent(activity, MyResultGroupContestLeaderBoard.class);
                                intent.putExtra("total_entry", total_entry);
                                intent.putExtra("virtual_plan", virtual_plan);
                                intent.putExtra("min_join_team_data", min_join_team_data);
                                intent.putExtra("contest_name", mListenerList.get(position).getContest_name());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(activity, MyResultContestDetailsActivity.class);
                                intent.putExtra("total_entry", total_entry);
                                intent.putExtra("virtual_plan", virtual_plan);
                                intent.putExtra("min_join_team_data", min_join_team_data);
                                intent.putExtra("contest_name", mListenerList.get(position).getContest_name());
                                startActivity(intent);
                            }
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same scheme as the team adapter: one view type per position, so holders are never shared
         * between rows.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv_LiveContestName, tv_LiveContestDesc, tv_LiveContestFees;
            TextView tv_ContestPoints, tv_ContestRank;
            TextView tv_LiveJoinedWith, tv_WinningAmount;
            TextView tvWinniner;
            ImageView imJoinGroup;
            TextView tvGroupInfo;
            View v8;
            RelativeLayout rlRank, rlPoints;
            RelativeLayout RL_ProgressBar, rlExpertContest;
            TextView tvTotalPrice, tvWinnersCount;


            public MyViewHolder(View v) {
                super(v);

                tv_LiveContestName = v.findViewById(R.id.tv_LiveContestName);
                tv_LiveContestDesc = v.findViewById(R.id.tv_LiveContestDesc);
                tv_LiveContestFees = v.findViewById(R.id.tv_LiveContestFees);
                tv_LiveJoinedWith = v.findViewById(R.id.tv_LiveJoinedWith);
                tv_ContestPoints = v.findViewById(R.id.tv_ContestPoints);
                tv_ContestRank = v.findViewById(R.id.tv_ContestRank);
                tv_WinningAmount = v.findViewById(R.id.tv_WinningAmount);
                tvWinniner = v.findViewById(R.id.tvWinniner);
                imJoinGroup = v.findViewById(R.id.imJoinGroup);

                tvGroupInfo = v.findViewById(R.id.tvGroupInfo);
                v8 = v.findViewById(R.id.v8);
                rlRank = v.findViewById(R.id.rlRank);
                rlPoints = v.findViewById(R.id.rlPoints);
            }
        }

    }

    /**
     * Rows of the stats tab, one per player. It keeps a reference to the list it is given, so
     * sorting that list and setting a new adapter shows the new order.
     */
    public class AdapterStatsList extends RecyclerView.Adapter<AdapterStatsList.MyViewHolder> {

        Context mContext;
        private List<BeanMyTeamList> mListenerList;

        public AdapterStatsList(List<BeanMyTeamList> listenerSearchList, Context mContext) {
            this.mContext = mContext;
            this.mListenerList = listenerSearchList;
        }

        @Override
        public int getItemCount() {
            return mListenerList.size();
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_player_stats_info, parent, false);
            return new MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            String designationname="";

            // designationid 1 shows Bat, 2 BOWL, 3 AR and 4 WK. Any other id leaves the role text
            // empty.
            if (mListenerList.get(position).getDesignationid().equals("1")) {
                designationname="Bat";
            }else if(mListenerList.get(position).getDesignationid().equals("2")){
                designationname="BOWL";
            }else if(mListenerList.get(position).getDesignationid().equals("3")){
                designationname="AR";
            }else if(mListenerList.get(position).getDesignationid().equals("4")){
                designationname="WK";
            }
            // Captain, rank, points, selection and vice-captain values are shown exactly as the
            // server strings arrive; only the comparators parse them.
            holder.tv_captain.setText(mListenerList.get(position).getCaptain_selected());
            holder.tv_rank.setText(mListenerList.get(position).getRank());
            holder.tv_points.setText(mListenerList.get(position).getPoints());
            holder.tv_selection.setText(mListenerList.get(position).getSelection_percentage());
            holder.tv_vicecaptain.setText(mListenerList.get(position).getVicecaptain_selected());
            holder.name.setText(mListenerList.get(position).getName());
            holder.tv_team.setText(mListenerList.get(position).getTeam_name());
            holder.designation.setText(designationname);

            try {
                Glide.with(context).load(mListenerList.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.profile_pic_image).into(holder.im_profilepic);
            }catch (Exception e){e.printStackTrace();}

        }

        /**
         * One view type per position here too, so each row's holder keeps only its own content.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_captain, tv_vicecaptain, tv_points, tv_selection, tv_rank;
            TextView tv_team;
            CircleImageView im_profilepic;
            TextView name, designation;

            public MyViewHolder(View v) {
                super(v);
                tv_captain = v.findViewById(R.id.tvcaptain);
                tv_points = v.findViewById(R.id.tvpoint);
                tv_rank = v.findViewById(R.id.tvrank);
                tv_selection = v.findViewById(R.id.tvselection);
                tv_captain = v.findViewById(R.id.tvcaptain);
                tv_vicecaptain = v.findViewById(R.id.tvvicecaptain);
                im_profilepic = v.findViewById(R.id.im_PlayerImage);
                name = v.findViewById(R.id.nametv);
                designation = v.findViewById(R.id.designtv);
                tv_team = v.findViewById(R.id.teamtv);
            }
        }

    }
    /**
     * Set from the intent in onCreate. They are read for the match header and for the team names
     * on the preview sheet.
     */
    public static String IntentTeamOneName,IntentTeamTwoName;

    /**
     * Orders stats rows by rank, largest number first, so 3 comes before 1. Ranks must be integer
     * strings. Equal ranks return 0, and Collections.sort is stable, so tied rows keep their
     * previous relative order.
     */
    class MyComparatorRankTeam implements Comparator<BeanMyTeamList> {

        @Override
        public int compare(BeanMyTeamList o1, BeanMyTeamList o2) {
            int valueOne = Integer.parseInt(o1.getRank());
            int valueTwo = Integer.parseInt(o2.getRank());
            if (valueOne == valueTwo) {
                return 0;
            } else if (valueOne > valueTwo) {
                return -1;
            } else {
                return 1;
            }
        }

    }


    /**
     * Descending by vice-captain selection parsed as a float; for example, 40.5 comes before 12.
     * Equal values keep their previous order.
     */
    class MyComparatorViceCaptain implements Comparator<BeanMyTeamList> {

        @Override
        public int compare(BeanMyTeamList o1, BeanMyTeamList o2) {
            float valueOne = Float.parseFloat(o1.getVicecaptain_selected());
            float valueTwo = Float.parseFloat(o2.getVicecaptain_selected());
            if (valueOne == valueTwo) {
                return 0;
            } else if (valueOne > valueTwo) {
                return -1;
            } else {
                return 1;
            }
        }

    }
    /**
     * Descending by captain selection parsed as a float, so a value of 60 comes before 7.5.
     */
    class MyComparatorCaptain implements Comparator<BeanMyTeamList> {

        @Override
        public int compare(BeanMyTeamList o1, BeanMyTeamList o2) {
            float valueOne = Float.parseFloat(o1.getCaptain_selected());
            float valueTwo = Float.parseFloat(o2.getCaptain_selected());
            if (valueOne == valueTwo) {
                return 0;
            } else if (valueOne > valueTwo) {
                return -1;
            } else {
                return 1;
            }
        }

    }
    /**
     * Descending by selection percentage, so the most-picked player comes first.
     */
    class MyComparatorSelect implements Comparator<BeanMyTeamList> {

        @Override
        public int compare(BeanMyTeamList o1, BeanMyTeamList o2) {
            // Parsed as float, like the captain and vice-captain selections, so "12.5" sorts too.
            float valueOne = Float.parseFloat(o1.getSelection_percentage());
            float valueTwo = Float.parseFloat(o2.getSelection_percentage());
            if (valueOne == valueTwo) {
                return 0;
            } else if (valueOne > valueTwo) {
                return -1;
            } else {
                return 1;
            }
        }
    }
    /**
     * Descending by points, so 85 comes before 60. Points are parsed with Integer.parseInt, so
     * they must be whole-number strings.
     */
    class MyComparatorPoints implements Comparator<BeanMyTeamList> {

        @Override
        public int compare(BeanMyTeamList o1, BeanMyTeamList o2) {
            int valueOne = Integer.parseInt(o1.getPoints());
            int valueTwo = Integer.parseInt(o2.getPoints());
            if (valueOne == valueTwo) {
                return 0;
            } else if (valueOne > valueTwo) {
                return -1;
            } else {
                return 1;
            }
        }
    }
    
    /**
     * Used for the joined-contests list and ordered ascending, unlike MyComparatorRankTeam. Ranks
     * 3, 1, 2 sort to 1, 2, 3, which puts the best finish at the top.
     */
    class MyComparatorRank implements Comparator<BeanMyLiveJoinedContest> {

        @Override
        public int compare(BeanMyLiveJoinedContest o1, BeanMyLiveJoinedContest o2) {
            int valueOne = Integer.parseInt(o1.getRank());
            int valueTwo = Integer.parseInt(o2.getRank());
            if (valueOne == valueTwo) {
                return 0;
            } else if (valueOne > valueTwo) {
                return 1;
            } else {
                return -1;
            }
        }

    }
}
