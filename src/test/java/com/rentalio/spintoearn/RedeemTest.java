/*
 * Robolectric tests of the redeem flow from the launcher: the Redeem list, the WithDrawActivity
 * form and the request it writes into the in-memory Firebase stub. requests() reads the
 * "MobileNumber" node of that tree and request() fills in and submits the form, so each test
 * compares the node's size before and after a submit. Coins are set through Preference's static
 * setters before a screen opens or a form is sent.
 */
package com.rentalio.spintoearn;

import static com.rentalio.spintoearn.Screens.launch;
import static com.rentalio.spintoearn.Screens.open;
import static com.rentalio.spintoearn.Screens.start;
import static com.rentalio.spintoearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.database.FirebaseDatabase;
import com.rentalio.spintoearn.Activity.RedeemActivity;
import com.rentalio.spintoearn.Activity.WithDrawActivity;
import com.rentalio.spintoearn.CommonClass.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    static Map<?, ?> requests() {
        Object requests = FirebaseDatabase.getInstance().getReference("MobileNumber").getValue();
        // A null node, before anything is written, counts as an empty map so that size() works on
        // the first call.
        return requests == null ? Map.of() : (Map<?, ?>) requests;
    }

    static void request(Activity withDraw, String name, String number) {
        ((EditText) withDraw.findViewById(R.id.edtName)).setText(name);
        ((EditText) withDraw.findViewById(R.id.edtMobileNumber)).setText(number);
        // The form is sent by its btnRedeem button, whose label also shows the coin cost.
        withDraw.findViewById(R.id.btnRedeem).performClick();
    }

    @Test
    public void choosingAnAmountAndRedeemingWritesTheRequest() {
        Activity main = start();
        // 250000 coins covers the 20-rupee row, which costs 200000.
        Preference.setMainCoin(250000);
        RedeemActivity redeem = open(main, R.id.btnRedeem);
        assertEquals("Redeem", text(redeem, R.id.txtTitle));
        assertEquals("250000", text(redeem, R.id.txtCoin));
        RecyclerView list = redeem.findViewById(R.id.recyclerView);
        // One row for each entry of the redeem string array.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.redeem).length, list.getAdapter().getItemCount());

        // The row at index 1 holds "20"; clicking it starts WithDrawActivity, which open(redeem)
        // then launches.
        list.getChildAt(1).performClick();
        WithDrawActivity withDraw = open(redeem);
        assertEquals("20", withDraw.getIntent().getStringExtra("rupee"));
        // 20 rupees cost 200000 coins, 10000 coins per rupee; the 10-rupee test below asks for
        // 100000.
        assertEquals("Redeem - 200000", text(withDraw, R.id.btnRedeem));
        int before = requests().size();
        request(withDraw, "Asha", "9876543210");
        // 250000 minus 200000 leaves 50000, and a successful request clears both fields.
        assertEquals(50000, Preference.getMainCoin());
        assertEquals("50000", text(withDraw, R.id.txtCoin));
        assertEquals("", text(withDraw, R.id.edtName) + text(withDraw, R.id.edtMobileNumber));
        assertEquals("we pay you after some time. \n continue use app", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, requests().size());
        // The stub's nodes are LinkedHashMaps, so insertion order puts the new request at index
        // before.
        Map<?, ?> written = (Map<?, ?>) requests().values().toArray()[before];
        assertEquals("Asha", written.get("Name"));
        assertEquals("9876543210", written.get("Number"));
        // Coin holds the cost as a string, not the balance that remains.
        assertEquals("200000", written.get("Coin"));
        assertNotNull(written.get("Date"));

        // A balance equal to the cost is still accepted: 200000 minus 200000 leaves 0.
        Preference.setMainCoin(200000);
        request(withDraw, "Asha", "9876543210");
        assertEquals(before + 2, requests().size());
        // Resuming Redeem is expected to refresh its coin text from the preference, which now
        // shows the 0 left.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(redeem);
        assertEquals("0", text(redeem, R.id.txtCoin));
    }

    @Test
    public void redeemRefusesAnEmptyNameOrNumberAndTooFewCoins() {
        start();
        // Launched directly with a 10-rupee extra; after start() the balance is 1000, below the
        // 100000 that amount costs.
        WithDrawActivity withDraw = launch(new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("rupee", "10"));
        int before = requests().size();
        request(withDraw, "", "9876543210");
        assertEquals("Please enter valid name", ShadowToast.getTextOfLatestToast());
        request(withDraw, "Asha", "");
        assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());
        request(withDraw, "Asha", "9876543210");
        // The name is checked first, then the number, then coins, so only the third attempt
        // reaches the coin check, and no attempt changes coins or writes a request.
        assertEquals("Please Complete 100000 Coins", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, Preference.getMainCoin());
        assertEquals(before, requests().size());
    }
}
