/*
 * Declares no members; back from a donor found by a profession search is expected to open this
 * activity.
 */
package com.example.professt.blooddonor.SearchByProfession;

import android.support.v7.app.AppCompatActivity;

public class SearchProfessionActivity extends AppCompatActivity {
}
