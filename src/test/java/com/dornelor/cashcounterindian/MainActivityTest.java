/*
 * Tests the cash-count screen under Robolectric. Note counts are typed into the entry fields, and
 * the per-note totals, grand total, total in words and note count all update on each text change.
 * Other tests cover copying to the clipboard, clearing, the text shared through a chooser, the
 * drawer items, and back, which first closes the drawer and then shows an exit or rating dialog.
 * The rating prompt depends on how many times MainActivity has been launched within a test, so
 * these tests rely on that count starting from zero in each test.
 */
package com.dornelor.cashcounterindian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store page address that both rating and sharing the app point to.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.dornelor.cashcounterindian";

    private MainActivity launch() {
        // Every call builds a new MainActivity through create, start and resume, so repeated calls
        // count as separate launches.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * setText fires the screen's text watchers, so the totals update at once, with no key event
     * needed.
     */
    private static void type(MainActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static String text(MainActivity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    /** The intent that the last started chooser carries. */
    private static Intent chosen(MainActivity activity) {
        // getNextStartedActivity also removes the intent from Robolectric's queue, so each call
        // reads the next started intent.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static AlertDialog dialogTitled(String title) {
        // Only the most recent dialog is checked; if no dialog was shown this is null, and
        // isShowing then throws.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    /** Presses a dialog button; the dialog hands the press on through the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Without this idle the listener has not run yet, so the next dialog or started intent
        // would be missing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countsCashAsNotesAreTyped() {
        MainActivity activity = launch();
        // 3 × 500 = 1500 and 4 × 10 = 40; the total 1540 shows in rupee form, in words, and as 3 +
        // 4 = 7 notes.
        type(activity, R.id.e500, "3");
        type(activity, R.id.e10, "4");
        assertEquals("1500", text(activity, R.id.t500));
        assertEquals("40", text(activity, R.id.t10));
        assertEquals("₹1,540.00", text(activity, R.id.ttotal));
        assertEquals("One Thousand Five Hundred Forty Rupees.", text(activity, R.id.totalinword));
        assertEquals("Total 7 Notes", text(activity, R.id.ttotalnote));

        // An emptied field counts as zero rather than failing: the 500 row drops to 0 and only the
        // ten-rupee notes remain.
        type(activity, R.id.e500, "");
        assertEquals("0", text(activity, R.id.t500));
        assertEquals("₹40.00", text(activity, R.id.ttotal));
        assertEquals(" Forty Rupees.", text(activity, R.id.totalinword));
        assertEquals("Total 4 Notes", text(activity, R.id.ttotalnote));
    }

    @Test
    public void headerShowsTodaysWeekdayAndDate() {
        Date now = new Date();
        // The weekday is always in English, the date uses the default locale, and two spaces
        // separate them.
        String expected = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(now) + "  " + new SimpleDateFormat("dd/MMM/yyyy").format(now);
        assertEquals(expected, text(launch(), R.id.timing));
    }

    @Test
    public void tappingTheTotalCopiesIt() {
        MainActivity activity = launch();
        type(activity, R.id.e2000, "2");
        // Tapping the total puts its displayed text on the clipboard, here 2 × 2000 = ₹4,000.00,
        // and shows a toast.
        activity.findViewById(R.id.ttotal).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("₹4,000.00", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy to Clipbord", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearEmptiesEveryFieldAndTheTotalsFollow() {
        MainActivity activity = launch();
        type(activity, R.id.e100, "5");
        type(activity, R.id.e1, "9");
        // Clear empties every entry; the text watchers then reset the per-note totals to 0 and the
        // grand total to ₹0.00.
        activity.findViewById(R.id.clear).performClick();
        assertEquals("", text(activity, R.id.e100));
        assertEquals("", text(activity, R.id.e1));
        assertEquals("0", text(activity, R.id.t100));
        assertEquals("₹0.00", text(activity, R.id.ttotal));
        assertEquals("Total 0 Notes", text(activity, R.id.ttotalnote));
    }

    @Test
    public void shareSendsTheCountAsText() {
        MainActivity activity = launch();
        type(activity, R.id.e500, "3");
        type(activity, R.id.e2, "1");
        type(activity, R.id.remark, "till one");
        activity.findViewById(R.id.share).performClick();
        Intent sent = chosen(activity);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // Only rows with a count appear, each as value x count = amount, followed by a rule, the
        // total, the words, the note count and the remark with a full stop added; everything after
        // the final bracket is left uncompared.
        String count = "500 x 3 = ₹1,500.00\n2 x 1 = ₹2.00\n==============\nTotal ₹1,502.00 Only/-\n\n"
                + "One Thousand Five Hundred Two Rupees.\n\n[Total 4 Notes]\n\nRemark :- {till one.}\n\n[";
        String message = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The message doubles as the assertion's failure text, so a mismatch prints what was
        // actually sent.
        assertTrue(message, message.startsWith(count));
        // Sharing again without an edit sends the same count.
        activity.findViewById(R.id.share).performClick();
        message = chosen(activity).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.startsWith(count));
    }

    @Test
    public void shareWithEveryFieldEmptyAsksForValues() {
        MainActivity activity = launch();
        // With every entry empty, share shows a toast and starts nothing.
        activity.findViewById(R.id.share).performClick();
        assertEquals("First Enter Values", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void drawerSharesTheApp() {
        MainActivity activity = launch();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_share, 0);
        // performIdentifierAction runs the drawer item's handler as a tap would, and the send
        // intent comes wrapped in a chooser.
        Intent sent = chosen(activity);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Cash Counter Indian\nLet me recommend you this application\n\n" + STORE, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerRateUsOpensTheStore() {
        MainActivity activity = launch();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_rateus, 0);
        // Rate us also goes through a chooser, which wraps a view intent for the store page.
        Intent view = chosen(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE, view.getDataString());
    }

    @Test
    public void drawerAboutUsOpensTheAboutScreen() {
        MainActivity activity = launch();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.about_us, 0);
        // About us starts its activity directly, with no chooser around it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(aboutus.class.getName(), started.getComponent().getClassName());
        // Building aboutus from the started intent shows that the screen inflates and displays the
        // app name exactly once.
        View about = Robolectric.buildActivity(aboutus.class, started).setup().get().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        about.findViewsWithText(found, "Cash Counter Indian", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExit() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening without animation puts the drawer fully open at once, so the first back press
        // meets an open drawer.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        // Robolectric draws no frames: the drawer's slide is stepped here as drawing would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // No dialog has appeared in this test yet, so closing the drawer must not have raised one.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the drawer closed, back now asks before leaving.
        activity.onBackPressed();
        AlertDialog exit = dialogTitled("Are you sure to Exit ?");
        // The negative button only dismisses the dialog; the activity keeps running.
        press(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The exit dialog's neutral button opens the store page through a chooser.
        press(dialogTitled("Are you sure to Exit ?"), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(STORE, chosen(activity).getDataString());
    }

    @Test
    public void thirdLaunchAsksForARating() {
        // The two earlier launches make this third one the counted launch that triggers the
        // prompt.
        launch();
        launch();
        MainActivity activity = launch();
        activity.onBackPressed();
        // Yes on the first question leads to a second dialog, and yes there opens the store page.
        press(dialogTitled("Enjoying Cash Counter Indian?"), AlertDialog.BUTTON_POSITIVE);
        press(dialogTitled("How about a Rating on Play store, then?"), AlertDialog.BUTTON_POSITIVE);
        Intent view = chosen(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE, view.getDataString());
    }

    @Test
    public void ratingPromptComesOnlyOnTheThirdCountedLaunch() {
        // The first two launches still show the plain exit dialog on back.
        launch().onBackPressed();
        dialogTitled("Are you sure to Exit ?");
        launch().onBackPressed();
        dialogTitled("Are you sure to Exit ?");
        MainActivity third = launch();
        third.onBackPressed();
        // No on the first question leads to a feedback dialog, whose positive button also opens
        // the store page.
        press(dialogTitled("Enjoying Cash Counter Indian?"), AlertDialog.BUTTON_NEGATIVE);
        press(dialogTitled("Would you mind giving us some feedback?"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(STORE, chosen(third).getDataString());

        // "Ok, sure" stopped the counting: no later launch brings the prompt back.
        for (int i = 0; i < 3; i++) {
            // Each later launch, up to the sixth, shows only the exit dialog.
            launch().onBackPressed();
            dialogTitled("Are you sure to Exit ?");
        }
    }

    @Test
    public void calculatorButtonOpensTheCalculatorAfresh() {
        MainActivity activity = launch();
        // Both flags are set nonzero first, so the zeros read afterwards can only come from the
        // button's handler.
        util.flag = 1;
        util.gstflag = 1;
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Calculator", View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text contains Calculator is clicked, so it must be the button and
        // not some other label.
        found.get(0).performClick();
        assertEquals(CalculatorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, util.flag);
        assertEquals(0, util.gstflag);
    }
}
