/*
 * Checks that the manifest's launcher resolves to MainActivity and that its Spin, Scratch and
 * Redeem buttons each start their matching activity, which Screens.open launches and sets up.
 */
package com.rentalio.spintoearn;

import static com.rentalio.spintoearn.Screens.open;
import static com.rentalio.spintoearn.Screens.start;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rentalio.spintoearn.Activity.MainActivity;
import com.rentalio.spintoearn.Activity.RedeemActivity;
import com.rentalio.spintoearn.Activity.ScratchActivity;
import com.rentalio.spintoearn.Activity.SpinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSpinScratchAndRedeem() {
        // start() finds the launcher through the package manager, so a change to the manifest's
        // MAIN/LAUNCHER entry shows up here.
        Activity main = start();
        assertTrue(main instanceof MainActivity);
        assertTrue(open(main, R.id.btnSpin) instanceof SpinActivity);
        assertTrue(open(main, R.id.btnScratch) instanceof ScratchActivity);
        assertTrue(open(main, R.id.btnRedeem) instanceof RedeemActivity);
    }
}
