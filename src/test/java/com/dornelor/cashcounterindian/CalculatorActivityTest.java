/*
 * Drives the calculator screen under Robolectric by clicking its buttons and reading three text
 * views: the first operand, the operator with the second operand, and the live answer. Each test
 * starts the way a user would. The setup clicks the main screen's Calculator button and builds the
 * calculator from the intent that click started, and that click also resets the shared flags in
 * util. The expected strings fix the exact formatting: ordinary results have two decimals, and GST
 * results print as a plain double does.
 */
package com.dornelor.cashcounterindian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {
    private CalculatorActivity calculator;

    /** Opens the calculator the way the main screen does, through its Calculator button. */
    @Before
    public void openFromMainScreen() {
        // setup() runs create, start and resume, so the main screen's views and listeners exist
        // before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button is found by its label, not its id, so a changed label breaks every test in
        // this class.
        find(main.getWindow().getDecorView(), "Calculator").performClick();
        // No real activity starts; Robolectric records the intent, and building from it gives the
        // calculator whatever extras the main screen sent.
        Intent started = shadowOf(main).getNextStartedActivity();
        calculator = Robolectric.buildActivity(CalculatorActivity.class, started).setup().get();
    }

    /**
     * findViewsWithText matches views whose text contains the given text, ignoring case, and the
     * first match in tree order wins; found.get(0) throws IndexOutOfBoundsException when nothing
     * matches.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private void tap(int... buttons) {
        for (int button : buttons) {
            calculator.findViewById(button).performClick();
        }
    }

    private void assertShows(String one, String two, String answer) {
        assertEquals(one, ((TextView) calculator.findViewById(R.id.textone)).getText().toString());
        assertEquals(two, ((TextView) calculator.findViewById(R.id.texttwo)).getText().toString());
        assertEquals(answer, ((TextView) calculator.findViewById(R.id.textans)).getText().toString());
    }

    @Test
    public void addsTwoOperandsWithALiveResult() {
        // The answer updates on every digit after the operator: 12 + 3 already shows 15.00 before
        // equals is pressed.
        tap(R.id.button1, R.id.button2, R.id.buttonadd, R.id.button3);
        assertShows("12", "+3", "15.00");
        // The 00 key appends to the second operand, so +3 becomes +300 and the answer becomes
        // 312.00; equals leaves both rows in place.
        tap(R.id.button00, R.id.equ);
        assertShows("12", "+300", "312.00");
        // An operator after equals moves the answer into the first row, and 000 reads as zero, so
        // the division shows Infinity, the way double division prints it.
        tap(R.id.buttondiv, R.id.button000);
        assertShows("312.00", "/000", "Infinity");
        // Infinity carries into the next step: Infinity + 1 is still Infinity.
        tap(R.id.buttonadd, R.id.button1);
        assertShows("Infinity", "+1", "Infinity");
    }

    @Test
    public void equalsOrAPointRightAfterTheOperatorReadsTheSecondOperandAsZero() {
        // Equals with nothing after + takes the second operand as 0, so 5 + 0 shows 5.00.
        tap(R.id.button5, R.id.buttonadd, R.id.equ);
        assertShows("5", "+", "5.00");
        // A leading point reads as 0.5, so 5 + .5 = 5.50.
        tap(R.id.buttondecimal, R.id.button5);
        assertShows("5", "+.5", "5.50");
    }

    @Test
    public void lakhsWithPaiseKeepEveryDigit() {
        // 1234567.89 is typed twice, and the sum 2469135.78 keeps every digit, with no rounding
        // past two places and no exponent form.
        int[] amount = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.buttondecimal, R.id.button8, R.id.button9};
        tap(amount);
        tap(R.id.buttonadd);
        tap(amount);
        assertShows("1234567.89", "+1234567.89", "2469135.78");
    }

    @Test
    public void operatorChainsOntoTheLastResult() {
        // 9 - 4 = 5.00; pressing * moves 5.00 into the first row, and 6 then gives 30.00.
        tap(R.id.button9, R.id.buttonsub, R.id.button4, R.id.equ, R.id.buttonmul, R.id.button6);
        assertShows("5.00", "*6", "30.00");
    }

    @Test
    public void pointIsTakenOncePerOperand() {
        // A second point in the same operand is ignored in both operands, so 1.5 * 2.5 = 3.75.
        tap(R.id.button1, R.id.buttondecimal, R.id.buttondecimal, R.id.button5);
        tap(R.id.buttonmul, R.id.button2, R.id.buttondecimal, R.id.buttondecimal, R.id.button5);
        assertShows("1.5", "*2.5", "3.75");
    }

    @Test
    public void delRemovesTheLastCharacterDownToZero() {
        tap(R.id.button4, R.id.button7, R.id.buttonback);
        assertShows("4", "", "");
        // Deleting the last remaining digit leaves 0, not an empty row.
        tap(R.id.buttonback);
        assertShows("0", "", "");
        // After + 8, DEL takes away the 8 but leaves the operator and the answer 8.00 as they
        // were.
        tap(R.id.buttonadd, R.id.button8, R.id.buttonback);
        assertShows("0", "+", "8.00");
        // A further DEL removes the operator itself and leaves 0 in the second row, while the
        // answer still reads 8.00.
        tap(R.id.buttonback);
        assertShows("0", "0", "8.00");
    }

    @Test
    public void acClearsAllAndGoesBackToTheFirstOperand() {
        tap(R.id.button1, R.id.buttonadd, R.id.button2, R.id.buttonac);
        assertShows("", "", "");
        // After AC, 7 goes into the first operand, and equals computes nothing because no operator
        // has been chosen.
        tap(R.id.button7, R.id.equ);
        assertShows("7", "", "");
    }

    @Test
    public void gstAddsOrTakesOffItsShare() {
        // +5% multiplies by 1.05, so 200 gives 210.0.
        tap(R.id.button2, R.id.button0, R.id.button0, R.id.gstp5);
        assertShows("200", "+ GST +5%", "210.0");
        // -5% acts on the last result and multiplies by 0.95: 210.0 × 0.95 = 199.5, and 210.0
        // moves into the first row.
        tap(R.id.gstm5);
        assertShows("210.0", "+ GST -5%", "199.5");
        // After a GST result, the next digit starts a new first operand: 50 at +12% gives 56.0.
        tap(R.id.button5, R.id.button0, R.id.gstp12);
        assertShows("50", "+ GST +12%", "56.0");
        // 56.0 at -12% gives 56 × 0.88 = 49.28.
        tap(R.id.gstm12);
        assertShows("56.0", "+ GST -12%", "49.28");
    }

    @Test
    public void gstOnTheLastResultThenTheNextDigitStartsAfresh() {
        // GST applies to the answer of 2 + 3, so 5.00 at +5% gives 5.25.
        tap(R.id.button2, R.id.buttonadd, R.id.button3, R.id.equ, R.id.gstp5);
        assertShows("5.00", "+ GST +5%", "5.25");
        // The first digit after a GST result clears every row and begins the first operand again.
        tap(R.id.button7, R.id.equ);
        assertShows("7", "", "");
        // Normal entry has returned: 7 + 1 = 8.00.
        tap(R.id.buttonadd, R.id.button1);
        assertShows("7", "+1", "8.00");
    }

    @Test
    public void shareSendsTheResult() {
        tap(R.id.button6, R.id.buttonmul, R.id.button7);
        find(calculator.getWindow().getDecorView(), "Share").performClick();
        // Share starts a chooser, so the send intent is the chooser's EXTRA_INTENT; its text is
        // the answer row after a fixed label, and equals was never pressed.
        Intent sent = shadowOf(calculator).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("Total Amount :42.00", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upArrowLeavesTheCalculator() {
        // android.R.id.home is the action bar's up arrow, and clicking it finishes the calculator.
        shadowOf(calculator).clickMenuItem(android.R.id.home);
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void backLeavesTheCalculator() {
        // The activity is checked first, so the later true can only come from the back press.
        assertFalse(calculator.isFinishing());
        calculator.onBackPressed();
        assertTrue(calculator.isFinishing());
    }
}
