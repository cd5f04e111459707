/*
 * Robolectric tests cover the profile update screen, which is launched through the manifest's
 * launch intent after Profile's shared instance is filled as a sign-in would fill it and a local
 * DonorServer is started. The screen first shows the profile read-only; the menu control switches
 * it to edit mode, and yes or no then saves or cancels. Tests check field values, which mode
 * controls are visible, toasts, Profile's values and the next started screen. A saved change is
 * read back through the donor view, so one test covers the path from this screen to the server and
 * back out.
 */
package com.example.professt.blooddonor;

import static com.example.professt.blooddonor.Steps.assertBackClosesAnOpenDrawerFirst;
import static com.example.professt.blooddonor.Steps.assertLogoutAsksFirst;
import static com.example.professt.blooddonor.Steps.choose;
import static com.example.professt.blooddonor.Steps.pressBack;
import static com.example.professt.blooddonor.Steps.selected;
import static com.example.professt.blooddonor.Steps.started;
import static com.example.professt.blooddonor.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.professt.blooddonor.BloodDonorsList.Activity;
import com.example.professt.blooddonor.BloodDonorsList.BloodDonorsListActivity;
import com.example.professt.blooddonor.BloodSearch.BloodDonorProfileViewActivityTest;

import donorserver.DonorServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateActivityTest {
    /**
     * Every input that edit mode should unlock, including the date button and the four spinners;
     * assertEditable checks each one's enabled state against a single flag.
     */
    private static final int[] CONTROLS = {R.id.input_name, R.id.input_contactNumber, R.id.input_professiondetails,
            R.id.input_presentAddress, R.id.input_facebook, R.id.input_lastBloodDate, R.id.selectbtn,
            R.id.location, R.id.profession, R.id.gender, R.id.bloodgroup};
    /**
     * Each test starts a new server, which reads the donor file again, so a save made in one test
     * never shows up in the next.
     */
    private DonorServer server;

    /** Names the signed-in user as a sign-in would: donor 1 of the server stand-in. */
    @Before
    public void signInAndStartServer() throws Exception {
        // Profile is shared across the process, so every field is set again before each test to
        // undo what an earlier test's save or email change left behind.
        Profile profile = Profile.getInstance();
        profile.setEmail("rahim@example.com");
        profile.setName("Rahim Uddin");
        profile.setMobile("01712345678");
        profile.setProfessions("Student");
        profile.setGenders("Male");
        profile.setProfession_details("Dhaka University");
        profile.setLocations("Dhaka");
        profile.setPresent_address("Mirpur 10");
        profile.setBlood("O+");
        profile.setFacebook("fb.com/rahim");
        profile.setLast_blood("12/3/2026");
        server = DonorServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app as the host does: the launcher activity that the manifest declares. */
    private static ProfileUpdateActivity launch() {
        // getLaunchIntentForPackage reads the launcher entry from the manifest, so the check below
        // fails if another activity becomes the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.professt.blooddonor");
        assertEquals(ProfileUpdateActivity.class.getName(), launcher.getComponent().getClassName());
        // The launch intent carries no extras, so the screen has to fill itself from Profile
        // alone.
        return Robolectric.buildActivity(ProfileUpdateActivity.class, launcher).setup().get();
    }

    /**
     * Edit mode means every control is enabled, menu and back are gone, and yes and no are shown;
     * read-only is the exact reverse, so one flag covers both modes.
     */
    private static void assertEditable(ProfileUpdateActivity screen, boolean editable) {
        for (int id : CONTROLS) {
            assertEquals(editable, screen.findViewById(id).isEnabled());
        }
        // GONE is required, not INVISIBLE, so a control that only turns invisible fails this
        // check.
        assertEquals(editable ? View.GONE : View.VISIBLE, screen.findViewById(R.id.MenuId).getVisibility());
        assertEquals(editable ? View.GONE : View.VISIBLE, screen.findViewById(R.id.BackId).getVisibility());
        assertEquals(editable ? View.VISIBLE : View.GONE, screen.findViewById(R.id.yesId).getVisibility());
        assertEquals(editable ? View.VISIBLE : View.GONE, screen.findViewById(R.id.noId).getVisibility());
    }

    @Test
    public void showsTheSignedInProfileReadOnly() {
        // Each field must echo the value put into Profile before the test, and no server reply is
        // awaited.
        ProfileUpdateActivity screen = launch();
        assertEquals("Rahim Uddin", text(screen, R.id.input_name));
        assertEquals("01712345678", text(screen, R.id.input_contactNumber));
        assertEquals("Dhaka University", text(screen, R.id.input_professiondetails));
        assertEquals("Mirpur 10", text(screen, R.id.input_presentAddress));
        assertEquals("fb.com/rahim", text(screen, R.id.input_facebook));
        assertEquals("12/3/2026", text(screen, R.id.input_lastBloodDate));
        assertEquals("Dhaka", selected(screen, R.id.location));
        assertEquals("Student", selected(screen, R.id.profession));
        assertEquals("Male", selected(screen, R.id.gender));
        assertEquals("O+", selected(screen, R.id.bloodgroup));
        assertEditable(screen, false);
    }

    @Test
    public void editOpensEveryFieldAndThePickedDateIsWrittenAndCancelBringsTheProfileBack() {
        ProfileUpdateActivity screen = launch();
        // The menu control is the edit switch; after the click, every control in CONTROLS must be
        // enabled.
        screen.findViewById(R.id.MenuId).performClick();
        assertEditable(screen, true);

        // The date button opens the picker, and the picker's positive button writes the chosen
        // date into the date field.
        screen.findViewById(R.id.selectbtn).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so month 0 is expected to appear as 1, in day, month,
        // year order.
        picker.updateDate(2026, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker's result reaches the field through the looper, so the looper is run before
        // the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/1/2026", text(screen, R.id.input_lastBloodDate));

        ((EditText) screen.findViewById(R.id.input_name)).setText("Someone Else");
        ((Spinner) screen.findViewById(R.id.bloodgroup)).setSelection(3);
        // Lets the spinner's selection callback run before cancel, so cancel has to undo a change
        // the screen has already seen.
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel must put the text, the date and the spinner back from Profile, not keep the
        // edited values, and return the screen to read-only.
        screen.findViewById(R.id.noId).performClick();
        assertEquals("Rahim Uddin", text(screen, R.id.input_name));
        assertEquals("12/3/2026", text(screen, R.id.input_lastBloodDate));
        assertEquals("O+", selected(screen, R.id.bloodgroup));
        assertEditable(screen, false);
    }

    /**
     * Shared by the save tests. location is a position in the location spinner; the name is typed
     * in, yes sends the form, and awaitServer waits for the reply.
     */
    private static ProfileUpdateActivity save(String name, int location) throws InterruptedException {
        ProfileUpdateActivity screen = launch();
        screen.findViewById(R.id.MenuId).performClick();
        ((EditText) screen.findViewById(R.id.input_name)).setText(name);
        ((Spinner) screen.findViewById(R.id.location)).setSelection(location);
        // Yes is expected to show a progress dialog, which awaitServer watches to know when the
        // reply has been handled.
        screen.findViewById(R.id.yesId).performClick();
        Steps.awaitServer();
        return screen;
    }

    @Test
    public void saveUpdatesTheServerAndTheProfileAndOpensTheScreenAgain() throws Exception {
        // Position 1 of the location spinner is expected to hold the location checked below.
        ProfileUpdateActivity screen = save("Rahim Mia", 1);
        assertEquals("Profile is Updated", ShadowToast.getTextOfLatestToast());
        // A successful save starts this same screen again, so the next started activity is this
        // class itself.
        assertEquals(ProfileUpdateActivity.class, started(screen));
        // Profile takes the saved name and location, while the blood group, which was not edited,
        // keeps its old value.
        assertEquals("Rahim Mia", Profile.getInstance().getName());
        assertEquals("Chattogram", Profile.getInstance().getLocations());
        assertEquals("O+", Profile.getInstance().getBlood());

        // The donor view reads the server's copy of donor 1, which proves the save reached the
        // server and did not only change Profile; a field that was not edited, such as the
        // address, keeps its value.
        android.app.Activity donor = BloodDonorProfileViewActivityTest.open(1, "blooddonorlist", "");
        assertEquals("Rahim Mia", text(donor, R.id.input_names));
        assertEquals("Chattogram", selected(donor, R.id.locations));
        assertEquals("Mirpur 10", text(donor, R.id.input_presentAddresss));
    }

    @Test
    public void saveTellsWhenNoDonorHasTheEmailOrNoServerAnswers() throws Exception {
        // The server looks donors up by this email and finds none, so it replies failure, which
        // the screen is expected to show as Failed.
        Profile.getInstance().setEmail("nobody@example.com");
        save("Nobody", 2);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());

        // With the server gone the request errors; showedToast looks at every toast shown so far,
        // not only the latest one.
        server.stop();
        save("Nobody", 2);
        assertTrue(ShadowToast.showedToast("There is an error"));
        // A failed save must not write the edited name into Profile.
        assertEquals("Rahim Uddin", Profile.getInstance().getName());
    }

    @Test
    public void backOpensTheProfileScreenOnceTheDrawerIsClosed() {
        ProfileUpdateActivity screen = launch();
        // The toolbar back control leads straight to ProfileActivity.
        screen.findViewById(R.id.BackId).performClick();
        assertEquals(ProfileActivity.class, started(screen));

        // A back press on an open drawer only closes it; the next press, with the drawer closed,
        // starts ProfileActivity.
        assertBackClosesAnOpenDrawerFirst(screen);
        pressBack(screen);
        assertEquals(ProfileActivity.class, started(screen));
    }

    @Test
    public void drawerSearchesAllDonorsOpensTheOtherScreensAndLogsOutOnlyWhenConfirmed() {
        ProfileUpdateActivity screen = launch();
        // Choosing the profile item while already on the profile screen starts nothing.
        choose(screen, R.id.nav_profile);
        assertNull(started(screen));

        choose(screen, R.id.nav_searchdonor);
        assertEquals(BloodDonorsListActivity.class, started(screen));
        // The all-donors item overwrites the shared search with its own opener name and empty
        // criteria, so nothing from an earlier search carries over.
        Activity search = Activity.getInstance();
        assertEquals("allbloodsearch", search.getActivity_name());
        for (String criterion : new String[] {search.getDivision(), search.getProfession(), search.getBlood_group(),
                search.getAll1(), search.getAll2(), search.getAll3()}) {
            assertEquals("", criterion);
        }

        choose(screen, R.id.nav_aboutus);
        assertEquals(AboutUsActivity.class, started(screen));
        // Logout comes last because its confirmed branch starts the login screen.
        assertLogoutAsksFirst(screen);
    }
}
