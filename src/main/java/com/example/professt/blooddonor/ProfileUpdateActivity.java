/*
 * Shows the signed-in donor's profile in a locked form and lets the user edit it and post the
 * changes to a remote endpoint. onCreate fills the text fields and spinners from the Profile
 * singleton and disables them. The menu control unlocks them and swaps the back and menu controls
 * for confirm and cancel controls. Cancel restores the stored values and relocks the form, while
 * confirm copies the widgets into string fields that getParams then posts through a lazily created
 * Volley queue. On a "success" reply the singleton is updated and the activity restarts itself so
 * the form reloads from it.
 */
package com.example.professt.blooddonor;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.professt.blooddonor.BloodDonorsList.Activity;
import com.example.professt.blooddonor.BloodDonorsList.BloodDonorsListActivity;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One set of string fields serves as both the shown profile and the request payload. onCreate and
 * the cancel handler copy them into the widgets, the confirm handler copies the widgets back into
 * them, and getParams reads them when the request is sent.
 */
public class ProfileUpdateActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Back and menu controls are visible in read mode, while noId and yesId act as cancel and
     * confirm and are visible only while editing. Every handler below shows exactly one of the two
     * pairs.
     */
    ImageView BackId,noId;
    TextView MenuId,yesId;
    /**
     * Created anew on each confirm tap; the success, failure and error callbacks each dismiss it.
     */
    private ProgressDialog loading;
    /**
     * Stays null until the first confirm, then is reused for later updates; onDestroy stops it.
     */
    private RequestQueue requestQueue;
    EditText input_names,input_contactNumbers,input_professiondetails,input_presentAddress,input_facebook,input_lastBloodDate;
    /**
     * email and password are read from the singleton and have no input widget here; email goes
     * into the posted parameters alongside the editable fields.
     */
    String name,mobile,profession_name,gender_name,profession_details,location_name,present_address,blood,facebook,last_blood,email,password;

    //Spinners
    Spinner professions,genders,bloodgroup,locations;
    /**
     * Spinner contents loaded from string-array resources, so a spinner position equals the index
     * in its array.
     */
    String[] profession_names,gender_names,blood_groups,current_locations;
    /**
     * List copies of the arrays in the same order. They exist so indexOf can turn a stored value
     * into a spinner position, which a plain array does not offer.
     */
    ArrayList<String> current_locationss = new ArrayList<>();
    ArrayList<String> profession_namess = new ArrayList<>();
    ArrayList<String> blood_groupss = new ArrayList<>();
    ArrayList<String> gender_namess = new ArrayList<>();
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    //date picker
    private DatePickerDialog datePickerDialog;
    Button selectbtn;

    private android.support.v7.app.AlertDialog.Builder alertdialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_name);
        setContentView(R.layout.activity_profile_update);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        BackId = findViewById(R.id.BackId);
        noId = findViewById(R.id.noId);
        yesId=findViewById(R.id.yesId);
        MenuId = findViewById(R.id.MenuId);



        //define
        input_names = findViewById(R.id.input_name);
        input_contactNumbers = findViewById(R.id.input_contactNumber);
        input_professiondetails = findViewById(R.id.input_professiondetails);
        input_presentAddress = findViewById(R.id.input_presentAddress);
        input_facebook = findViewById(R.id.input_facebook);
        input_lastBloodDate = findViewById(R.id.input_lastBloodDate);
        selectbtn = findViewById(R.id.selectbtn);

        locations = findViewById(R.id.location);
        professions = findViewById(R.id.profession);
        genders = findViewById(R.id.gender);
        bloodgroup = findViewById(R.id.bloodgroup);

        //string Array
        current_locations = getResources().getStringArray(R.array.current_locations);
        gender_names = getResources().getStringArray(R.array.genders);
        profession_names = getResources().getStringArray(R.array.professions);
        blood_groups = getResources().getStringArray(R.array.blood_groups);



        //ArrayList
        for(int i=0;i<current_locations.length;i++)
        {
            current_locationss.add(current_locations[i]);
        }
        for(int i=0;i<gender_names.length;i++)
        {
            gender_namess.add(gender_names[i]);
        }
        for(int i=0;i<profession_names.length;i++)
        {
            profession_namess.add(profession_names[i]);
        }
        for(int i=0;i<blood_groups.length;i++)
        {
            blood_groupss.add(blood_groups[i]);
        }
        // Edit mode starts hidden; only the menu control reveals confirm and cancel.
        noId.setVisibility(View.GONE);
        yesId.setVisibility(View.GONE);

        // The adapters take the arrays directly, and each row is inflated from sample_view with
        // its text placed in textViewId.
        ArrayAdapter aal = new ArrayAdapter (this,R.layout.sample_view,R.id.textViewId,current_locations);
        locations.setAdapter(aal);
        ArrayAdapter aag = new ArrayAdapter (this,R.layout.sample_view,R.id.textViewId,gender_names);
        genders.setAdapter(aag);
        ArrayAdapter aab = new ArrayAdapter (this,R.layout.sample_view,R.id.textViewId,blood_groups);
        bloodgroup.setAdapter(aab);
        ArrayAdapter aap = new ArrayAdapter (this,R.layout.sample_view,R.id.textViewId,profession_names);
        professions.setAdapter(aap);

        //from profile singleton
        Profile profile =  Profile.getInstance();
        email=profile.getEmail();
        password=profile.getPassword();
        name=profile.getName();
        mobile=profile.getMobile();
        profession_name=profile.getProfessions();
        gender_name=profile.getGenders();
        profession_details=profile.getProfession_details();
        location_name=profile.getLocations();
        present_address=profile.getPresent_address();
        blood=profile.getBlood();
        facebook=profile.getFacebook();
        last_blood=profile.getLast_blood();

        // Only logged, to check that the stored location matches an entry; indexOf gives -1 when
        // it does not.
        int x=current_locationss.indexOf(location_name);
        Log.d("value","value of x = : "+x);

        //for names
        if (!name.isEmpty()&&!name.equalsIgnoreCase("null")){
            input_names.setText(name);
            input_names.setTextColor(Color.parseColor("#137118"));
            input_names.setTypeface(Typeface.DEFAULT_BOLD);
        }
        //for facebook
        if (!facebook.isEmpty()&&!facebook.equalsIgnoreCase("null")){
            input_facebook.setText(facebook);
            input_facebook.setTextColor(Color.parseColor("#137118"));
            input_facebook.setTypeface(Typeface.DEFAULT_BOLD);
        }
        //for last_blood
        if (!last_blood.isEmpty()&&!last_blood.equalsIgnoreCase("null")){
            input_lastBloodDate.setText(last_blood);
            input_lastBloodDate.setTextColor(Color.parseColor("#137118"));
            input_lastBloodDate.setTypeface(Typeface.DEFAULT_BOLD);
        }
        //for mobile
        if (!mobile.isEmpty()&&!mobile.equalsIgnoreCase("null")){
            input_contactNumbers.setText(mobile);
            input_contactNumbers.setTextColor(Color.parseColor("#137118"));
            input_contactNumbers.setTypeface(Typeface.DEFAULT_BOLD);
        }
        //for profession_details
        if (!profession_details.isEmpty()&&!profession_details.equalsIgnoreCase("null")){
            input_professiondetails.setText(profession_details);
            input_professiondetails.setTextColor(Color.parseColor("#137118"));
            input_professiondetails.setTypeface(Typeface.DEFAULT_BOLD);
        }
        //for gender
        if (!gender_name.isEmpty()&&!gender_name.equalsIgnoreCase("null")){
            // Maps the stored text to a spinner position through the mirrored list. For example, a
            // value equal to the third array entry gives index 2 and selects the third row. The
            // second argument of setSelection animates the change.
            int index=gender_namess.indexOf(gender_name);
            genders.setSelection(index,true);
        }
        //for profession
        if (!profession_name.isEmpty()&&!profession_name.equalsIgnoreCase("null")){
            int index=profession_namess.indexOf(profession_name);
            professions.setSelection(index,true);
        }
        //for present_address
        if (!present_address.isEmpty()&&!present_address.equalsIgnoreCase("null")){
            input_presentAddress.setText(present_address);
            input_presentAddress.setTextColor(Color.parseColor("#137118"));
            input_presentAddress.setTypeface(Typeface.DEFAULT_BOLD);
        }
        //for blood
        if (!blood.isEmpty()&&!blood.equalsIgnoreCase("null")){
            int index=blood_groupss.indexOf(blood);
            bloodgroup.setSelection(index,true);
        }
        //for location
        if (!location_name.isEmpty()&&!location_name.equalsIgnoreCase("null")){
            int index=current_locationss.indexOf(location_name);
            locations.setSelection(index,true);
        }
        // The form opens locked. Each widget is unlocked by the menu control and relocked by
        // cancel, so a widget added to the form needs an entry in all three places.
        input_names.setEnabled(false);
        input_contactNumbers.setEnabled(false);
        input_professiondetails.setEnabled(false);
        input_presentAddress.setEnabled(false);
        input_facebook.setEnabled(false);
        input_lastBloodDate.setEnabled(false);

        locations.setEnabled(false);
        genders.setEnabled(false);
        bloodgroup.setEnabled(false);
        professions.setEnabled(false);

        selectbtn.setEnabled(false);


        //back button
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the profile screen without finishing this one, so this instance stays on
                // the back stack.
                Intent intent = new Intent(ProfileUpdateActivity.this,ProfileActivity.class);
                startActivity(intent);
            }
        });
        // Enters edit mode: hides the read-mode controls, shows confirm and cancel, and unlocks
        // the same widgets onCreate locked.
        MenuId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BackId.setVisibility(View.GONE);
                MenuId.setVisibility(View.GONE);
                yesId.setVisibility(View.VISIBLE);
                noId.setVisibility(View.VISIBLE);

                input_names.setEnabled(true);
                input_contactNumbers.setEnabled(true);
                input_professiondetails.setEnabled(true);
                input_presentAddress.setEnabled(true);
                input_facebook.setEnabled(true);
                input_lastBloodDate.setEnabled(true);

                locations.setEnabled(true);
                genders.setEnabled(true);
                bloodgroup.setEnabled(true);
                professions.setEnabled(true);

                selectbtn.setEnabled(true);


                // The listener is attached inside the menu handler, so each entry to edit mode
                // sets it again and replaces the previous one. Outside edit mode the button stays
                // disabled.
                selectbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // current date, month and year from a fresh date picker
                        DatePicker datePicker = new DatePicker(ProfileUpdateActivity.this);
                        int day = datePicker.getDayOfMonth();
                        int month = datePicker.getMonth();
                        int year = datePicker.getYear();
                        // date picker dialog
                        datePickerDialog = new DatePickerDialog(ProfileUpdateActivity.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                                        // set day of month , month and year value in the edit text
                                        input_lastBloodDate.setText(dayOfMonth + "/"
                                                + (monthOfYear + 1) + "/" + year);
                                    }
                                }, year, month, day);
                        datePickerDialog.show();

                    }
                });
            }
        });

        // Leaves edit mode: restores the read-mode controls and rewrites the widgets from the
        // string fields. Those fields still hold the values from load or from the last confirm, so
        // edits are discarded. Fields whose stored value is empty or "null" are not rewritten.
        noId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BackId.setVisibility(View.VISIBLE);
                MenuId.setVisibility(View.VISIBLE);
                noId.setVisibility(View.GONE);
                yesId.setVisibility(View.GONE);

                //for names
                if (!name.isEmpty()&&!name.equalsIgnoreCase("null")){
                    input_names.setText(name);
                    input_names.setTextColor(Color.parseColor("#137118"));
                    input_names.setTypeface(Typeface.DEFAULT_BOLD);
                }
                //for facebook
                if (!facebook.isEmpty()&&!facebook.equalsIgnoreCase("null")){
                    input_facebook.setText(facebook);
                    input_facebook.setTextColor(Color.parseColor("#137118"));
                    input_facebook.setTypeface(Typeface.DEFAULT_BOLD);
                }
                //for last_blood
                if (!last_blood.isEmpty()&&!last_blood.equalsIgnoreCase("null")){
                    input_lastBloodDate.setText(last_blood);
                    input_lastBloodDate.setTextColor(Color.parseColor("#137118"));
                    input_lastBloodDate.setTypeface(Typeface.DEFAULT_BOLD);
                }
                //for mobile
                if (!mobile.isEmpty()&&!mobile.equalsIgnoreCase("null")){
                    input_contactNumbers.setText(mobile);
                    input_contactNumbers.setTextColor(Color.parseColor("#137118"));
                    input_contactNumbers.setTypeface(Typeface.DEFAULT_BOLD);
                }
                //for profession_details
                if (!profession_details.isEmpty()&&!profession_details.equalsIgnoreCase("null")){
                    input_professiondetails.setText(profession_details);
                    input_professiondetails.setTextColor(Color.parseColor("#137118"));
                    input_professiondetails.setTypeface(Typeface.DEFAULT_BOLD);
                }
                //for gender
                if (!gender_name.isEmpty()&&!gender_name.equalsIgnoreCase("null")){
                    int index=gender_namess.indexOf(gender_name);
                    genders.setSelection(index,true);
                }
                //for profession
                if (!profession_name.isEmpty()&&!profession_name.equalsIgnoreCase("null")){
                    int index=profession_namess.indexOf(profession_name);
                    professions.setSelection(index,true);
                }
                //for present_address
                if (!present_address.isEmpty()&&!present_address.equalsIgnoreCase("null")){
                    input_presentAddress.setText(present_address);
                    input_presentAddress.setTextColor(Color.parseColor("#137118"));
                    input_presentAddress.setTypeface(Typeface.DEFAULT_BOLD);
                }
                //for blood
                if (!blood.isEmpty()&&!blood.equalsIgnoreCase("null")){
                    int index=blood_groupss.indexOf(blood);
                    bloodgroup.setSelection(index,true);
                }
                //for location
                if (!location_name.isEmpty()&&!location_name.equalsIgnoreCase("null")){
                    int index=current_locationss.indexOf(location_name);
                    locations.setSelection(index,true);
                }
                input_names.setEnabled(false);
                input_contactNumbers.setEnabled(false);
                input_professiondetails.setEnabled(false);
                input_presentAddress.setEnabled(false);
                input_facebook.setEnabled(false);
                input_lastBloodDate.setEnabled(false);

                locations.setEnabled(false);
                genders.setEnabled(false);
                bloodgroup.setEnabled(false);
                professions.setEnabled(false);

                selectbtn.setEnabled(false);
            }
        });
        yesId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The widgets are copied into the shared fields before the request is built.
                // getParams runs later, when Volley dispatches the request, and reads these fields
                // at that time.
                profession_name = professions.getSelectedItem().toString();
                location_name = locations.getSelectedItem().toString();
                gender_name = genders.getSelectedItem().toString();
                blood = bloodgroup.getSelectedItem().toString();

                name = input_names.getText().toString();
                mobile = input_contactNumbers.getText().toString();
                profession_details = input_professiondetails.getText().toString();
                present_address = input_presentAddress.getText().toString();
                facebook = input_facebook.getText().toString();
                last_blood = input_lastBloodDate.getText().toString();

                    // A new progress dialog is shown on each tap; each outcome handled below
                    // dismisses it.
                    loading = new ProgressDialog(ProfileUpdateActivity.this);
                    loading.setIcon(R.drawable.load);
                    loading.setTitle("Profile Update");
                    loading.setMessage("Please wait...");
                    loading.show();

                    String url = "https://www.blooddonor.example/blood/api/update_profile.php";
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("RESPONSEs",""+response);
                                // The server replies with plain text, and only the exact strings
                                // "success" and "failure" are acted on.
                                if(response.equals("success"))
                                {
                                    BackId.setVisibility(View.VISIBLE);
                                    MenuId.setVisibility(View.VISIBLE);
                                    noId.setVisibility(View.GONE);
                                    yesId.setVisibility(View.GONE);

                                    loading.dismiss();
                                    // Relaunches this screen and finishes the current one, so the
                                    // form reloads in read mode from the singleton. startActivity
                                    // only queues the launch, so the new instance's onCreate runs
                                    // after this callback returns. By that time the singleton has
                                    // already been updated below.
                                    Intent intent = new Intent(ProfileUpdateActivity.this,ProfileUpdateActivity.class) ;
                                    startActivity(intent);
                                    finish();


                                    Toast.makeText(ProfileUpdateActivity.this,"Profile is Updated",Toast.LENGTH_SHORT).show();

                                    // Stores the values just posted, so the relaunched screen and
                                    // any other reader of the singleton see them. Email and
                                    // password are left unchanged.
                                    Profile profile = Profile.getInstance();

                                    //put in profile singleton class
                                    profile.setName(name);
                                    profile.setMobile(mobile);
                                    profile.setProfessions(profession_name);
                                    profile.setGenders(gender_name);
                                    profile.setProfession_details(profession_details);
                                    profile.setLocations(location_name);
                                    profile.setPresent_address(present_address);
                                    profile.setBlood(blood);
                                    profile.setFacebook(facebook);
                                    profile.setLast_blood(last_blood);
                                }
                                else if (response.equals("failure"))
                                {
                                    // The form stays in edit mode with the entered values still in
                                    // place.
                                    Toast.makeText(ProfileUpdateActivity.this,"Failed",Toast.LENGTH_SHORT).show();
                                    loading.dismiss();
                                }


                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Shows a generic message, then the Volley error text. The form
                                // stays in edit mode with the entered values.
                                Toast.makeText(ProfileUpdateActivity.this,"There is an error",Toast.LENGTH_SHORT).show();
                                Toast.makeText(ProfileUpdateActivity.this,""+error.toString(),Toast.LENGTH_LONG).show();
                                loading.dismiss();

                            }
                        }){

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String,String> params = new HashMap<String, String>();
                        params.put("name",name);
                        params.put("email",email);
                        params.put("mobile",mobile);
                        params.put("profession",profession_name);
                        params.put("gender",gender_name);
                        params.put("profession_details",profession_details);
                        params.put("present_address",present_address);
                        params.put("blood_group",blood);
                        params.put("location",location_name);
                        params.put("facebook",facebook);
                        params.put("last_blood",last_blood);


                        return params;

                    }
                };

                // The queue is created once, on the first confirm, and reused for later ones.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(ProfileUpdateActivity.this);
                }

                requestQueue.add(stringRequest);
            }
        });

        // The toggle ties the toolbar's navigation icon to the drawer, and syncState makes the
        // icon match the drawer's current open or closed state.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing null keeps the menu icons in their own colors instead of applying a tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);


    }

    @Override
    protected void onDestroy() {
        // Stops the request queue when the screen goes away; it is still null if no update was
        // ever sent.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    //for back
    @Override
    public void onBackPressed()
    {
        // Back first closes an open drawer. Otherwise it opens the profile screen in place of the
        // default back behavior, and this activity is not finished.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(this,ProfileActivity.class) ;
            startActivity(intent);

        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Nothing is launched for this item; the drawer is still closed below.
        if (id == R.id.nav_profile) {


        } else  if (id == R.id.nav_searchdonor) {
            Intent intent = new Intent(ProfileUpdateActivity.this, BloodDonorsListActivity.class);
            // The donor list reads its mode and filters from this shared singleton. They are reset
            // here to the "allbloodsearch" mode with every filter blank before the list is
            // started.
            Activity set = Activity.getInstance();
            set.setActivity_name("allbloodsearch");
            set.setDivision("");
            set.setProfession("");
            set.setBlood_group("");
            set.setAll1("");
            set.setAll2("");
            set.setAll3("");
            startActivity(intent);
        } else  if (id == R.id.nav_logout) {
            // Logout asks for confirmation first; the cancel button only closes the dialog.
            new SweetAlertDialog(ProfileUpdateActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("Won't be able to login here!")
                    .setConfirmText("Logout")
                    .setCancelText("Cancel")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent(ProfileUpdateActivity.this,LoginActivity.class) ;
                            // NEW_TASK combined with CLEAR_TASK removes every activity in the
                            // task, so back from the login screen cannot return to signed-in
                            // screens.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    })
                    .show();
        } else  if (id == R.id.nav_aboutus) {
            Intent intent = new Intent(ProfileUpdateActivity.this,AboutUsActivity.class) ;
            startActivity(intent);
        }
        // Closes the drawer for every choice and returns true, so the tapped item is shown as
        // selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
