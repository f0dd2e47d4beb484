/*
 * Robolectric tests of the scratch-card screen. A helper drags a touch across the whole card so
 * that the ScratchTextView stub reveals it, and the tests then check the coin reward, the position
 * and cards-left counters in Preference, the Next button, and the completed dialog once the day's
 * fifteen cards are used. The stub reports a reveal once half of its grid is cleared.
 */
package com.rentalio.spintoearn;

import static com.rentalio.spintoearn.Screens.open;
import static com.rentalio.spintoearn.Screens.played;
import static com.rentalio.spintoearn.Screens.start;
import static com.rentalio.spintoearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rentalio.spintoearn.Activity.ScratchActivity;
import com.rentalio.spintoearn.CommonClass.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {

    /** Drags a finger across the card, row by row. */
    static void scratch(Activity screen) {
        View card = screen.findViewById(R.id.scratch_view);
        long now = SystemClock.uptimeMillis();
        // All events share one timestamp; the stub reads only their action and coordinates.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Sweeps nine rows from 0 to the height in eighths, e.g. 0, 50, ... 400 for a height of
        // 400; the card must be laid out at least 8 pixels high, since a smaller height makes the
        // step 0.
        for (int y = 0; y <= card.getHeight(); y += card.getHeight() / 8) {
            // Each row is a stroke from the left edge to the right edge, and the stub clears along
            // the whole path between events.
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
        }
        // UP at the bottom-right corner ends the gesture; the stub also clears from the last point
        // to this one.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, card.getWidth(), card.getHeight(), 0));
    }

    @Test
    public void scratchingACardAddsItsRewardAndNextOpensTheNextCard() {
        ScratchActivity scratch = open(start(), R.id.btnScratch);
        // The first card of a fresh day: fifteen left, with 50 coins under the layer.
        assertEquals("Scratch left - 15", text(scratch, R.id.txtCountScratch));
        assertEquals("1000", text(scratch, R.id.txtCoin));
        assertEquals("50", text(scratch, R.id.scratch_view));
        assertNotEquals(View.VISIBLE, scratch.findViewById(R.id.btnNext).getVisibility());

        scratch(scratch);
        // 1000 plus the 50 card gives 1050; one card fewer is left and the position moves from 0
        // to 1.
        assertEquals(1050, Preference.getMainCoin());
        assertEquals("1050", text(scratch, R.id.txtCoin));
        assertEquals(14, Preference.getTotalScratch());
        assertEquals(1, Preference.getScratchPosition());
        assertTrue(played(scratch));
        View next = scratch.findViewById(R.id.btnNext);
        assertTrue(next.getVisibility() == View.VISIBLE && next.isEnabled());

        // Next starts a new ScratchActivity, which shows the next card's reward, 80.
        ScratchActivity nextCard = open(scratch, R.id.btnNext);
        assertEquals("80", text(nextCard, R.id.scratch_view));
        assertEquals("Scratch left - 14", text(nextCard, R.id.txtCountScratch));
    }

    @Test
    public void afterTheFifteenthCardOnlyTheCompletedDialogShows() {
        Activity main = start();
        // Position 14 with one card left makes this the fifteenth card, worth 80, so 1000 + 80 =
        // 1080.
        Preference.setScratchPosition(14);
        Preference.setTotalScratch(1);
        ScratchActivity last = open(main, R.id.btnScratch);
        scratch(last);
        assertEquals(1080, Preference.getMainCoin());

        // Back without Next, then Scratch again.
        ScratchActivity again = open(main, R.id.btnScratch);
        // Reopening after the last card, but before pressing Next, shows the completed dialog, and
        // its yes button closes that screen.
        Dialog completed = ShadowDialog.getLatestDialog();
        assertTrue(completed.isShowing());
        assertEquals("Today's Scratch completed,try tomorrow", ((TextView) completed.findViewById(R.id.txtClaimText)).getText().toString());
        completed.findViewById(R.id.bt_yes).performClick();
        assertTrue(again.isFinishing());

        // Next on the last card marks the day's scratch "complete" and shows another dialog.
        last.findViewById(R.id.btnNext).performClick();
        assertEquals("complete", Preference.getCompleteScratch());
        Dialog afterNext = ShadowDialog.getLatestDialog();
        assertTrue(afterNext.isShowing());
        // Later openings show a new completed dialog and an empty card, and the balance stays at
        // 1080.
        ScratchActivity later = open(main, R.id.btnScratch);
        assertNotSame(afterNext, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(later, R.id.scratch_view));
        assertEquals(1080, Preference.getMainCoin());
    }
}
