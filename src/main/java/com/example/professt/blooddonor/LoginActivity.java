/*
 * Declares no members; confirming logout in the drawer is expected to open this activity.
 */
package com.example.professt.blooddonor;

import android.support.v7.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {
}
