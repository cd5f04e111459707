/*
 * Declares no members; back from a donor found by a current location search returns here.
 */
package com.example.professt.blooddonor.SearchByCurrentLocation;

import android.support.v7.app.AppCompatActivity;

public class SearchCurrentLocationActivity extends AppCompatActivity {
}
