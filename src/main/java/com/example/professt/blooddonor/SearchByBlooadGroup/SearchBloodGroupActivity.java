/*
 * Declares no members; back from a donor opened by a blood group search returns here.
 */
package com.example.professt.blooddonor.SearchByBlooadGroup;

import android.support.v7.app.AppCompatActivity;

public class SearchBloodGroupActivity extends AppCompatActivity {
}
