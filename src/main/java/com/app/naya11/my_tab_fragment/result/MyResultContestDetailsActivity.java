package com.app.naya11.my_tab_fragment.result;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by a contest row of the result screen with the extras total_entry, virtual_plan,
 * min_join_team_data and contest_name. The rest of this screen is not in this program.
 */
public class MyResultContestDetailsActivity extends AppCompatActivity {
}
