/*
 * Shows the about screen: when the activity is created, it inflates the activity_aboutus layout as
 * its whole content.
 */
package com.dornelor.cashcounterindian;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The about screen, opened from the drawer: the app's name and a line about it.
 */
public class aboutus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
    }
}
