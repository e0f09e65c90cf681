package com.solrovik.ballstarproject;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the app's screens: an AppCompatActivity, so that the screens get the support
 * fragment manager and the AppCompat theme.
 */
public class BaseActivity extends AppCompatActivity {
}
