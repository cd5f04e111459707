/*
 * Shows one donor's profile read-only and lets the user call the donor or go back to the screen
 * that opened it. onCreate reads the profile id, the origin screen name and a search value from
 * the launching Intent. It then starts the network fetch, builds lookup lists and spinner adapters
 * from the same string-array resources, and disables every input. The fetched JSON goes to
 * showJSON, which fills the text fields and picks spinner positions by finding each value in those
 * lists. The back button and the system back key choose the next screen from the origin name,
 * first storing the search value in a shared singleton; the navigation drawer opens fixed screens
 * or logs out.
 */
package com.example.professt.blooddonor.BloodSearch;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.professt.blooddonor.AboutUsActivity;
import com.example.professt.blooddonor.BloodDonorsList.Blood;
import com.example.professt.blooddonor.BloodDonorsList.BloodDonorsListActivity;
import com.example.professt.blooddonor.LoginActivity;
import com.example.professt.blooddonor.ProfileUpdateActivity;
import com.example.professt.blooddonor.R;
import com.example.professt.blooddonor.SearchByBlooadGroup.SearchBloodGroupActivity;
import com.example.professt.blooddonor.SearchByCurrentLocation.CurrentLocation;
import com.example.professt.blooddonor.SearchByCurrentLocation.SearchCurrentLocationActivity;
import com.example.professt.blooddonor.SearchByProfession.Profession;
import com.example.professt.blooddonor.SearchByProfession.SearchProfessionActivity;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own drawer listener, so onNavigationItemSelected below handles every drawer item.
 */
public class BloodDonorProfileViewActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Intent extra keys read in onCreate: the donor id to fetch, the name of the screen to return
     * to, and the search value handed back to that screen.
     */
    public static final String PROFILE_ID_KEY="profile_id_key";
    public static final String ACTIVITY_ID_KEY="activity_id_key";
    public static final String TYPE_ID_KEY="type_id_key";
    ImageView BackId,MenuId;
    EditText input_names,input_contactNumbers,input_professiondetails,input_presentAddress,input_lastBloodDate;
    Spinner locations,professions,genders,bloodgroup;
    String[] current_locations,gender_names,profession_names,blood_groups;
    Integer id,profileId;
    /**
     * The profile values are written by showJSON on each response row and then copied into the
     * views.
     */
    String name,email,mobile,profession_details,last_blood,present_address,password,gender_name,profession_name,location_name,blood,activity,type;
    /**
     * Lists copy the resource arrays so showJSON can use indexOf. The adapters are built from the
     * same arrays in the same order, so a list index is also the spinner position.
     */
    ArrayList<String> current_locationss=new ArrayList<>();
    ArrayList<String> profession_namess=new ArrayList<>();
    ArrayList<String> blood_groupss=new ArrayList<>();
    ArrayList<String> gender_namess=new ArrayList<>();
    private AlertDialog.Builder alertdialogBuilder;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Created and shown by getData, and dismissed by both the success and error callbacks.
     */
    private ProgressDialog loading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_name);
        setContentView(R.layout.activity_blood_donor_profile_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        BackId=findViewById(R.id.BackIds);
        MenuId=findViewById(R.id.MenuIds);


        input_names = findViewById(R.id.input_names);
        input_contactNumbers = findViewById(R.id.input_contactNumbers);
        input_professiondetails = findViewById(R.id.input_professiondetailss);
        input_presentAddress = findViewById(R.id.input_presentAddresss);
        input_lastBloodDate = findViewById(R.id.input_lastBloodDate);

        locations = findViewById(R.id.locations);
        professions = findViewById(R.id.professions);
        genders = findViewById(R.id.genders);
        bloodgroup = findViewById(R.id.bloodgroups);


        current_locations=getResources().getStringArray(R.array.current_locations);
        gender_names=getResources().getStringArray(R.array.genders);
        profession_names=getResources().getStringArray(R.array.professions);
        blood_groups=getResources().getStringArray(R.array.blood_groups);

        // Defaults to -1 when the extra is absent, and that value is sent to the server unchanged.
        profileId = getIntent().getIntExtra(PROFILE_ID_KEY,-1);
        activity = getIntent().getStringExtra(ACTIVITY_ID_KEY);
        Log.d("activity","activity: "+activity);
        type = getIntent().getStringExtra(TYPE_ID_KEY);
        Log.d("type","type: "+type);

        // Called before the lists and adapters exist. Volley delivers the response on the main
        // thread, so showJSON cannot run until onCreate has returned and they are set up.
        getData();
        int i;
        for(i=0;i<current_locations.length;i++){
            current_locationss.add(current_locations[i]);
        }
        for(i=0;i<gender_names.length;i++){
            gender_namess.add(gender_names[i]);
        }
        for(i=0;i<profession_names.length;i++){
            profession_namess.add(profession_names[i]);
        }
        for(i=0;i<blood_groups.length;i++){
            blood_groupss.add(blood_groups[i]);
        }
        // Each adapter uses the sample_view row layout with its textViewId text view, fed from the
        // raw array that backs the matching list.
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(BloodDonorProfileViewActivity.this,R.layout.sample_view,R.id.textViewId,current_locations);
        locations.setAdapter(arrayAdapter);
        ArrayAdapter<String> arrayAdapter4=new ArrayAdapter<String>(BloodDonorProfileViewActivity.this,R.layout.sample_view,R.id.textViewId,gender_names);
        genders.setAdapter(arrayAdapter4);
        ArrayAdapter<String> arrayAdapter1=new ArrayAdapter<String>(BloodDonorProfileViewActivity.this,R.layout.sample_view,R.id.textViewId,blood_groups);
        bloodgroup.setAdapter(arrayAdapter1);
        ArrayAdapter<String> arrayAdapter2=new ArrayAdapter<String>(BloodDonorProfileViewActivity.this,R.layout.sample_view,R.id.textViewId,profession_names);
        professions.setAdapter(arrayAdapter2);

        // Every input is disabled, so the screen is view-only and its values come only from
        // showJSON.
        input_names.setEnabled(false);
        input_contactNumbers.setEnabled(false);
        input_professiondetails.setEnabled(false);
        input_presentAddress.setEnabled(false);
        input_lastBloodDate.setEnabled(false);
        locations.setEnabled(false);
        genders.setEnabled(false);
        bloodgroup.setEnabled(false);
        professions.setEnabled(false);



        // Returns to the screen named by the activity extra. If the name matches none of the four
        // branches, the click does nothing.
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activity.equalsIgnoreCase("blooddonorlist")){
                    Intent intent=new Intent(BloodDonorProfileViewActivity.this, BloodDonorsListActivity.class);
                    startActivity(intent);
                }else if(activity.equalsIgnoreCase("searchbybloodgroup")){
                    // The search value is stored in the singleton before the search screen starts,
                    // so it is in place when that screen is created.
                    Blood.getInstance().setBlood_group(type);
                    Intent intent=new Intent(BloodDonorProfileViewActivity.this, SearchBloodGroupActivity.class);
                    startActivity(intent);
                }else if(activity.equalsIgnoreCase("searchbycurrentlocation")){
                    CurrentLocation.getInstance().setCurrent_location(type);
                    Intent intent=new Intent(BloodDonorProfileViewActivity.this, SearchCurrentLocationActivity.class);
                    startActivity(intent);
                }else if(activity.equalsIgnoreCase("searchbyprofession")){
                    Profession.getInstance().setProfessions(type);
                    Intent intent=new Intent(BloodDonorProfileViewActivity.this, SearchProfessionActivity.class);
                    startActivity(intent);
                }
            }
        });

        MenuId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses whatever text the contact field currently shows, which is the fetched
                // mobile number once showJSON has filled it.
                String number = input_contactNumbers.getText().toString();
                if (number.isEmpty()){
                    Toast.makeText(BloodDonorProfileViewActivity.this, "Not Available", Toast.LENGTH_SHORT).show();
                // only 11-digit numbers with a known mobile operator prefix are called
                }else if(number.length()==11 && (number.startsWith("018") || number.startsWith("016") || number.startsWith("017") || number.startsWith("015") || number.startsWith("019") || number.startsWith("013") || number.startsWith("014"))){
                    // For example, 01712345678 has 11 characters and starts with 017, so it
                    // reaches this point, while a 10-character number falls to the last branch.
                    // The permission is only checked here, not requested. Without a grant, a toast
                    // appears and no call starts.
                    if (ActivityCompat.checkSelfPermission(BloodDonorProfileViewActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        // ACTION_CALL places the call directly rather than opening the dialer,
                        // which is why CALL_PHONE is needed.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + number));
                        startActivity(intent);
                    } else {
                        Toast.makeText(BloodDonorProfileViewActivity.this, "You don't assign permission.", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(BloodDonorProfileViewActivity.this, "Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the toolbar's drawer icon to the drawer and keeps the icon state in sync with it.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list shows the menu icons in their own colors instead of one tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);


    }

    /**
     * Shows a progress dialog, then sends one GET request for the donor's data. The response body
     * is passed to showJSON; a network failure only shows a toast and leaves every field unfilled.
     */
    private void getData(){
        loading = new ProgressDialog(this);
        loading.setIcon(R.drawable.load);
        loading.setTitle("Loading");
        loading.setMessage("Please wait....");
        loading.show();
        // The id is appended as a query parameter. When the extra was missing, the request asks
        // for id -1.
        String url="https://www.blood-donor-api.example/blood/api/get_donor_data.php?id="+profileId;

        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before parsing, so it closes even when showJSON
                        // hits a parse error.
                        loading.dismiss();
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                        Toast.makeText(BloodDonorProfileViewActivity.this, "Network Error!", Toast.LENGTH_SHORT).show();
                    }
                });

        // A queue is created on each call and the request is added to it. Volley performs the
        // network work off the main thread and calls the listeners back on it.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    /**
     * Expects an object holding a "result" array. An empty array shows a hint to update the
     * profile, and no fields are filled. Each row overwrites the same fields, so with several rows
     * the last one wins. A missing key throws JSONException, which is logged and shown as a data
     * error; fields filled before that key stay filled.
     */
    private void showJSON(String response){
        try {
            // A body that is not a JSON object throws here and is reported by the catch below as a
            // data error.
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonObject1 = null;
            JSONArray jsonArray2 = jsonObject.getJSONArray("result");
            if(jsonArray2.length()==0){
                Toast.makeText(BloodDonorProfileViewActivity.this, "Please go to your profile and update it",Toast.LENGTH_LONG).show();
            }else {
                for (int i = 0; i < jsonArray2.length(); i++) {
                    jsonObject1 = jsonArray2.getJSONObject(i);
                    // The value is discarded, but the call still throws if a row lacks an id key,
                    // which stops the fill for that row.
                    jsonObject1.getString("id");
                    name = jsonObject1.getString("name");
                    mobile = jsonObject1.getString("mobile");
                    profession_name = jsonObject1.getString("profession");
                    gender_name = jsonObject1.getString("gender");
                    profession_details = jsonObject1.getString("profession_details");
                    location_name = jsonObject1.getString("location");
                    present_address = jsonObject1.getString("present_address");
                    blood = jsonObject1.getString("blood_group");
                    last_blood = jsonObject1.getString("last_blood");
                    // A value is applied only when it is non-empty and not the text null in any
                    // letter case. For example, "NULL" and "" both leave the field untouched.
                    if (!name.isEmpty() && !name.equalsIgnoreCase("null")){
                        input_names.setText(name);
                        // Filled fields get a fixed color and a bold face. Fields that are skipped
                        // keep their layout styling.
                        input_names.setTextColor(Color.parseColor("#137118"));
                        input_names.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    if (!mobile.isEmpty() && !mobile.equalsIgnoreCase("null")){
                        input_contactNumbers.setText(mobile);
                        input_contactNumbers.setTextColor(Color.parseColor("#137118"));
                        input_contactNumbers.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    if (!profession_details.isEmpty() && !profession_details.equalsIgnoreCase("null")){
                        input_professiondetails.setText(profession_details);
                        input_professiondetails.setTextColor(Color.parseColor("#137118"));
                        input_professiondetails.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    if (!last_blood.isEmpty() && !last_blood.equalsIgnoreCase("null")){
                        input_lastBloodDate.setText(last_blood);
                        input_lastBloodDate.setTextColor(Color.parseColor("#137118"));
                        input_lastBloodDate.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    if (!gender_name.isEmpty() && !gender_name.equalsIgnoreCase("null")){
                        // The position comes from the list copy of the gender array. For example,
                        // a value equal to that array's second entry gives indexOf 1, which
                        // selects the spinner's second item. The true argument animates the
                        // change.
                        genders.setSelection(gender_namess.indexOf(gender_name),true);
                    }
                    if (!profession_name.isEmpty() && !profession_name.equalsIgnoreCase("null")){
                        professions.setSelection(profession_namess.indexOf(profession_name),true);
                    }
                    if (!present_address.isEmpty() && !present_address.equalsIgnoreCase("null")){
                        input_presentAddress.setText(present_address);
                        input_presentAddress.setTextColor(Color.parseColor("#137118"));
                        input_presentAddress.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    // Blood group and location follow the same lookup as gender and profession,
                    // each using the list that mirrors its own spinner's array.
                    if (!blood.isEmpty() && !blood.equalsIgnoreCase("null")){
                        bloodgroup.setSelection(blood_groupss.indexOf(blood),true);
                    }
                    if (!location_name.isEmpty() && !location_name.equalsIgnoreCase("null")){
                        locations.setSelection(current_locationss.indexOf(location_name),true);
                    }
                }
            }

        } catch (JSONException e) {
            // Catches parse errors from any step above. Views already updated keep their values.
            e.printStackTrace();
            Toast.makeText(BloodDonorProfileViewActivity.this, "Data Error!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * An open drawer is closed first. Otherwise the method repeats the back button's routing
     * without calling super, so an unmatched origin name leaves the back key doing nothing. This
     * activity is not finished and stays beneath any screen it starts.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if(activity.equalsIgnoreCase("blooddonorlist")){
                Intent intent=new Intent(BloodDonorProfileViewActivity.this, BloodDonorsListActivity.class);
                startActivity(intent);
            }else if(activity.equalsIgnoreCase("searchbybloodgroup")){
                Blood.getInstance().setBlood_group(type);
                Intent intent=new Intent(BloodDonorProfileViewActivity.this, SearchBloodGroupActivity.class);
                startActivity(intent);
            }else if(activity.equalsIgnoreCase("searchbycurrentlocation")){
                CurrentLocation.getInstance().setCurrent_location(type);
                Intent intent=new Intent(BloodDonorProfileViewActivity.this, SearchCurrentLocationActivity.class);
                startActivity(intent);
            }else if(activity.equalsIgnoreCase("searchbyprofession")){
                Profession.getInstance().setProfessions(type);
                Intent intent=new Intent(BloodDonorProfileViewActivity.this, SearchProfessionActivity.class);
                startActivity(intent);
            }
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Profile and search open their screens directly. Logout asks for confirmation first, and
        // about opens its screen.
        if (id == R.id.nav_profile) {
            Intent intent=new Intent(BloodDonorProfileViewActivity.this,ProfileUpdateActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_searchdonor) {
            Intent intent=new Intent(BloodDonorProfileViewActivity.this,BloodDonorsListActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_logout) {
            // The dialog only appears here; nothing happens until one of its buttons is pressed.
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("Won't be able to login here!")
                    .setConfirmText("Logout")
                    .setCancelText("Cancel")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Cancelling just closes the dialog and leaves the user on this
                            // screen.
                            sDialog.cancel();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent=new Intent(BloodDonorProfileViewActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK clears the existing task, so the login
                            // screen starts a fresh task and back cannot return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    })
                    .show();
        }
        else if(id == R.id.nav_aboutus){
            Intent intent=new Intent(BloodDonorProfileViewActivity.this, AboutUsActivity.class);
            startActivity(intent);
        }

        // The drawer closes after any item, including logout while its dialog is still open.
        // Returning true shows the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
