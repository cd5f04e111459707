package com.example.professt.blooddonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

/** What a person does on the two screens, run on Robolectric's paused main looper. */
public final class Steps {
    private Steps() {
    }

    /** Runs the main looper, where Volley delivers, until the screen's progress dialog is closed. */
    public static void awaitServer() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        Dialog loading = ShadowDialog.getLatestDialog();
        while (loading.isShowing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Class<?> started(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    public static void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(screen);
    }

    /** The back key on an open drawer closes it and opens no screen. */
    public static void assertBackClosesAnOpenDrawerFirst(Activity screen) {
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        pressBack(screen);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(started(screen));
    }

    /** Opens the drawer, chooses the item, and checks that the drawer is closed after it. */
    public static void choose(Activity screen, int itemId) {
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        settle(screen);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Lets a drawer's slide end: it moves on when drawn, which the host does not do by itself. */
    private static void settle(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    public static Object selected(Activity screen, int id) {
        return ((Spinner) screen.findViewById(id)).getSelectedItem();
    }

    /** Cancel closes the question and stays; Logout opens the login screen. */
    public static void assertLogoutAsksFirst(Activity screen) {
        choose(screen, R.id.nav_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertNull(started(screen));
        choose(screen, R.id.nav_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class, started(screen));
    }
}
