/*
 * Declares no members; the drawer's search item and back from the donor view lead here.
 */
package com.example.professt.blooddonor.BloodDonorsList;

import android.support.v7.app.AppCompatActivity;

public class BloodDonorsListActivity extends AppCompatActivity {
}
