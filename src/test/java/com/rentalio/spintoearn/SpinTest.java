/*
 * Robolectric tests of the wheel screen. A play click disables the button, starts the sound and
 * turns the LuckyWheelView; after ten seconds of main-looper time the prize is worked out from the
 * wheel's final rotation through SEGMENTS and checked against the coins in Preference, the spin
 * counter and the CongratulationActivity that opens next. Back is refused while the wheel turns,
 * and with no spins left, play shows the completed dialog and the wheel does not turn.
 */
package com.rentalio.spintoearn;

import static com.rentalio.spintoearn.Screens.open;
import static com.rentalio.spintoearn.Screens.played;
import static com.rentalio.spintoearn.Screens.start;
import static com.rentalio.spintoearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.rentalio.spintoearn.Activity.CongratulationActivity;
import com.rentalio.spintoearn.Activity.SpinActivity;
import com.rentalio.spintoearn.CommonClass.Preference;
import com.rentalio.spintoearn.CommonClass.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import rubikstudio.library.LuckyWheelView;

@RunWith(RobolectricTestRunner.class)
public class SpinTest {
    /** SpinActivity's segments, clockwise from the top. */
    static final int[] SEGMENTS = {100, 300, 200, 400, 300, 200, 100, 300, 100};

    @Test
    public void spinAddsTheCoinsOfTheSegmentItStopsOn() {
        SpinActivity spin = open(start(), R.id.btnSpin);
        assertEquals("1000", text(spin, R.id.txtCoin));
        assertEquals("Spin - 36", text(spin, R.id.txtSpinCount));

        spin.findViewById(R.id.play).performClick();
        // btnPlay is a static field of SpinActivity, read here without a view lookup.
        assertFalse(SpinActivity.btnPlay.isEnabled());
        assertTrue(played(spin));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        float turn = ((LuckyWheelView) spin.findViewById(R.id.luckyWheel)).getRotation();
        // Each of the nine segments spans 40 degrees, counted against the turn. A rotation of 1720
        // gives 1720 % 360 = 280 and (360 - 280) / 40 = 2, so the prize is SEGMENTS[2] = 200; a
        // whole number of turns gives 360 / 40 = 9, which % 9 wraps to 0.
        int prize = SEGMENTS[Math.round((360 - turn % 360) / 40) % 9];
        assertEquals(1000 + prize, Preference.getMainCoin());
        // One spin used, so 36 becomes 35.
        assertEquals(35, Preference.getSpinCount());
        assertEquals("Spin - 35", text(spin, R.id.txtSpinCount));

        CongratulationActivity congratulation = open(spin);
        assertEquals("" + (1000 + prize), text(congratulation, R.id.txtCoin));
        assertEquals("You got " + prize + " coins for spin", text(congratulation, R.id.txtCongText));
        // Three seconds of looper time let the congratulation screen's dialog close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(Utils.pdialog.isShowing());
        assertTrue(played(congratulation));
        congratulation.findViewById(R.id.bt_yes).performClick();
        assertTrue(congratulation.isFinishing());
        // Closing the congratulation screen enables the wheel's play button again.
        assertTrue(SpinActivity.btnPlay.isEnabled());
    }

    @Test
    public void backWaitsForTheWheelAndNoSpinsLeftShowsTheCompletedDialog() {
        Activity main = start();
        SpinActivity spin = open(main, R.id.btnSpin);
        spin.findViewById(R.id.play).performClick();
        // Back during a spin only shows a toast and leaves the screen open.
        spin.onBackPressed();
        assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());
        assertFalse(spin.isFinishing());
        // Lets the first spin finish before the spin count is set to zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Preference.setSpinCount(0);
        SpinActivity spent = open(main, R.id.btnSpin);
        spent.findViewById(R.id.play).performClick();
        Dialog completed = ShadowDialog.getLatestDialog();
        assertTrue(completed.isShowing());
        assertTrue(completed.findViewById(R.id.txtClaimText) != null);
        // A rotation of 0 shows the wheel did not turn when no spins were left.
        assertEquals(0, ((LuckyWheelView) spent.findViewById(R.id.luckyWheel)).getRotation(), 0);
    }
}
