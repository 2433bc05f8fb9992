/*
 * Shows the activity_new_friendnum layout on creation, with no further setup, input handling or
 * state.
 */
package com.brarono.ebusiness.Friends;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brarono.ebusiness.R;

public class NewFriendnumActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friendnum);
    }
}
