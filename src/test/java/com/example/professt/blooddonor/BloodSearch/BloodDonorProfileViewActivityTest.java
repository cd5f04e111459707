/*
 * Robolectric tests drive the donor profile view against a local DonorServer that each test starts
 * and stops. open builds the screen from an intent carrying a donor id, the name of the screen
 * that opened it and that screen's search value, then runs the looper until the progress dialog
 * closes. Tests read fields through Steps, click the call, back and drawer controls, and check the
 * toast, the next started activity and the shared search singletons. Because started pops the next
 * queued intent, each check sees only what the click just before it started.
 */
package com.example.professt.blooddonor.BloodSearch;

import static com.example.professt.blooddonor.Steps.assertBackClosesAnOpenDrawerFirst;
import static com.example.professt.blooddonor.Steps.assertLogoutAsksFirst;
import static com.example.professt.blooddonor.Steps.choose;
import static com.example.professt.blooddonor.Steps.pressBack;
import static com.example.professt.blooddonor.Steps.selected;
import static com.example.professt.blooddonor.Steps.started;
import static com.example.professt.blooddonor.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.example.professt.blooddonor.AboutUsActivity;
import com.example.professt.blooddonor.BloodDonorsList.Blood;
import com.example.professt.blooddonor.BloodDonorsList.BloodDonorsListActivity;
import com.example.professt.blooddonor.ProfileUpdateActivity;
import com.example.professt.blooddonor.R;
import com.example.professt.blooddonor.SearchByBlooadGroup.SearchBloodGroupActivity;
import com.example.professt.blooddonor.SearchByCurrentLocation.CurrentLocation;
import com.example.professt.blooddonor.SearchByCurrentLocation.SearchCurrentLocationActivity;
import com.example.professt.blooddonor.SearchByProfession.Profession;
import com.example.professt.blooddonor.SearchByProfession.SearchProfessionActivity;
import com.example.professt.blooddonor.Steps;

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
public class BloodDonorProfileViewActivityTest {
    /**
     * A new server is started before and stopped after every test, so a test that stops it early
     * changes nothing for the other tests.
     */
    private DonorServer server;

    @Before
    public void startServer() throws Exception {
        // Must be running before open, since the screen requests its donor as soon as it is set
        // up.
        server = DonorServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the screen as the list and search screens do, and waits for the server's reply. */
    public static BloodDonorProfileViewActivity open(int id, String activity, String type) throws InterruptedException {
        // The id picks the donor to fetch. The opener name decides which screen back returns to,
        // and the search value is what back hands to that screen's singleton.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BloodDonorProfileViewActivity.class)
                .putExtra(BloodDonorProfileViewActivity.PROFILE_ID_KEY, id)
                .putExtra(BloodDonorProfileViewActivity.ACTIVITY_ID_KEY, activity)
                .putExtra(BloodDonorProfileViewActivity.TYPE_ID_KEY, type);
        // setup runs create, start and resume, where the request is expected to go out and the
        // progress dialog to appear; awaitServer needs that dialog to be the latest one shown.
        BloodDonorProfileViewActivity screen = Robolectric.buildActivity(BloodDonorProfileViewActivity.class, intent).setup().get();
        // Volley delivers on the paused main looper, so without this wait the fields would still
        // be empty when the test reads them.
        Steps.awaitServer();
        return screen;
    }

    @Test
    public void showsTheDonorReadOnly() throws Exception {
        // The opener "blooddonorlist" with an empty search value is the plain list case, and most
        // tests use it.
        BloodDonorProfileViewActivity screen = open(2, "blooddonorlist", "");
        // The latest dialog is the progress dialog, so this proves it was dismissed once the reply
        // was applied.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Karima Begum", text(screen, R.id.input_names));
        assertEquals("01898765432", text(screen, R.id.input_contactNumbers));
        assertEquals("Sylhet Medical College", text(screen, R.id.input_professiondetailss));
        assertEquals("Zindabazar", text(screen, R.id.input_presentAddresss));
        assertEquals("1/11/2026", text(screen, R.id.input_lastBloodDate));
        // Spinners are checked by their selected item, so each value from the server has to match
        // one spinner entry exactly.
        assertEquals("Sylhet", selected(screen, R.id.locations));
        assertEquals("Doctor", selected(screen, R.id.professions));
        assertEquals("Female", selected(screen, R.id.genders));
        assertEquals("AB-", selected(screen, R.id.bloodgroups));
        // One text field and one spinner stand in for the read-only state; the remaining controls
        // are not checked here.
        assertFalse(screen.findViewById(R.id.input_names).isEnabled());
        assertFalse(screen.findViewById(R.id.bloodgroups).isEnabled());
    }

    @Test
    public void emptyAndNullValuesKeepTheLayoutsAndAnUnknownIdAsksForAnUpdate() throws Exception {
        // Donor 3 is expected to have an empty or null contact number and last donation value;
        // both must show as empty text, not as the word null.
        BloodDonorProfileViewActivity screen = open(3, "blooddonorlist", "");
        assertEquals("Jamal Hossain", text(screen, R.id.input_names));
        assertEquals("", text(screen, R.id.input_contactNumbers));
        assertEquals("", text(screen, R.id.input_lastBloodDate));
        assertEquals("Barishal", selected(screen, R.id.locations));
        assertEquals("Male", selected(screen, R.id.genders));

        // A second screen in the same test reuses the server. Id 99, which the test name calls
        // unknown, gets an empty result array, so a toast appears instead of filled fields.
        open(99, "blooddonorlist", "");
        assertEquals("Please go to your profile and update it", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoServerTheProgressClosesAndTellsNetworkError() throws Exception {
        // Stopping the server before open makes the request fail. The error path must still
        // dismiss the progress dialog, or awaitServer would loop until its ten-second deadline.
        server.stop();
        open(1, "blooddonorlist", "");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Network Error!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callsOnlyAMobileNumberWithThePermission() throws Exception {
        BloodDonorProfileViewActivity screen = open(1, "blooddonorlist", "");
        // Without CALL_PHONE granted, the click only shows a toast; started returning null proves
        // that no call intent was queued.
        screen.findViewById(R.id.MenuIds).performClick();
        assertEquals("You don't assign permission.", ShadowToast.getTextOfLatestToast());
        assertNull(started(screen));

        // Robolectric reports every permission as denied until it is granted, so this makes the
        // same click produce an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.MenuIds).performClick();
        // The intent is read directly rather than through started, because its action and tel URI
        // matter here, not a target class.
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01712345678", call.getDataString());

        // Donors 3 and 4 are expected to have no usable mobile number, so the click says Not
        // Available even though the permission granted above still holds.
        for (int id : new int[] {3, 4}) {
            // Cleared so that the check below cannot pass on a toast left over from the previous
            // pass of the loop.
            ShadowToast.reset();
            screen = open(id, "blooddonorlist", "");
            screen.findViewById(R.id.MenuIds).performClick();
            assertEquals("Not Available", ShadowToast.getTextOfLatestToast());
            assertNull(started(screen));
        }
    }

    @Test
    public void backReturnsToTheScreenThatOpenedItWithItsSearch() throws Exception {
        // Each opener name maps to its own screen, and the search value passed as the third extra
        // is expected to reach that screen's shared instance.
        assertBackOpens(open(1, "blooddonorlist", ""), BloodDonorsListActivity.class);
        assertBackOpens(open(1, "searchbybloodgroup", "O+"), SearchBloodGroupActivity.class);
        assertEquals("O+", Blood.getInstance().getBlood_group());
        assertBackOpens(open(1, "searchbycurrentlocation", "Dhaka"), SearchCurrentLocationActivity.class);
        assertEquals("Dhaka", CurrentLocation.getInstance().getCurrent_location());
        assertBackOpens(open(1, "searchbyprofession", "Student"), SearchProfessionActivity.class);
        assertEquals("Student", Profession.getInstance().getProfessions());

        // A fresh screen is opened because each earlier one has already started its back target.
        BloodDonorProfileViewActivity screen = open(1, "blooddonorlist", "");
        assertBackClosesAnOpenDrawerFirst(screen);
    }

    private static void assertBackOpens(BloodDonorProfileViewActivity screen, Class<?> target) {
        // The toolbar back control and the hardware back key must lead to the same screen; started
        // is called after each one so that exactly one intent is popped per press.
        screen.findViewById(R.id.BackIds).performClick();
        assertEquals(target, started(screen));
        pressBack(screen);
        assertEquals(target, started(screen));
    }

    @Test
    public void drawerOpensTheOtherScreensAndLogsOutOnlyWhenConfirmed() throws Exception {
        // choose opens the drawer itself before each item and checks it is closed afterwards, so
        // the items can be chosen one after another.
        BloodDonorProfileViewActivity screen = open(1, "blooddonorlist", "");
        choose(screen, R.id.nav_profile);
        assertEquals(ProfileUpdateActivity.class, started(screen));
        choose(screen, R.id.nav_searchdonor);
        assertEquals(BloodDonorsListActivity.class, started(screen));
        choose(screen, R.id.nav_aboutus);
        assertEquals(AboutUsActivity.class, started(screen));
        // Logout is checked last because its confirmed branch starts the login screen.
        assertLogoutAsksFirst(screen);
    }
}
