/*
 * Lets the user turn stored coins into a payout request. The cost is the rupee intent extra times
 * 10000. A tap on redeem checks the name field, the number field and the balance, then pushes a
 * record to the Firebase Realtime Database and deducts the cost from the locally stored balance.
 * All setup happens in findView, which also binds views, loads a banner and runs the same
 * alternating full-screen ad block as the spin screen.
 */
package com.rentalio.spintoearn.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rentalio.spintoearn.CommonClass.Preference;
import com.rentalio.spintoearn.CommonClass.Utils;
import com.rentalio.spintoearn.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DateFormat;
import java.util.Date;

public class WithDrawActivity extends AppCompatActivity {

    Button btnRedeem;
    EditText edtMobileNumber, edtName;
    /**
     * Balance as last read from Preference; it is refreshed on every redeem tap.
     */
    private Integer intMaincCoin;
    /**
     * Coin cost of this redemption, fixed once from the intent extra.
     */
    private int intCoin;
    TextView txtTitle, txtCoin,tvAdsLoadMsg;
    String strRupee;
    LinearLayout native_ad_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_with_draw_screen);

        findView();

    }

    void findView() {
        btnRedeem = findViewById(R.id.btnRedeem);
        edtMobileNumber = findViewById(R.id.edtMobileNumber);
        edtName = findViewById(R.id.edtName);
        txtTitle = findViewById(R.id.txtTitle);
        txtCoin = findViewById(R.id.txtCoin);
        tvAdsLoadMsg = findViewById(R.id.tvAdsLoadMsg);

        Utils.FbNativeBanner(findViewById(R.id.banner_container), this, tvAdsLoadMsg);


        try {
            // Flips the shared Utils.alterNativeAds flag, so this screen and the spin screen take
            // turns between the two full-screen ad calls.
            if (Utils.alterNativeAds){
                Utils.alterNativeAds = false;
                Utils.FBInterstitialAd(WithDrawActivity.this);
            } else{
                Utils.alterNativeAds = true;
                Utils.StartAppFull(WithDrawActivity.this);
            }
        } catch (NullPointerException e) {
            Toast.makeText(this, "Please check you internet", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        txtTitle.setText("Redeem");
        txtCoin.setText("" + Preference.getMainCoin());

        strRupee = getIntent().getStringExtra("rupee");
        intMaincCoin = Preference.getMainCoin();
        // The rupee extra must be a decimal integer string; for "5" the cost is 5 * 10000 = 50000
        // coins.
        intCoin = Integer.valueOf(strRupee) * 10000;
        btnRedeem.setText("Redeem - " + intCoin);

        btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String strNumber = edtMobileNumber.getText().toString();
                String strName = edtName.getText().toString();

                // Reads the balance again so that any change since the screen opened is used.
                intMaincCoin = Preference.getMainCoin();

                // Default-locale date and time text, stored with the request.
                DateFormat df = DateFormat.getDateTimeInstance();
                String Date = df.format(new Date());

                // Checks run in order: name, then number, then balance; only non-empty text is
                // required, and the number's format is not checked.
                if (strName.equals("")){
                    Toast.makeText(WithDrawActivity.this, "Please enter valid name", Toast.LENGTH_SHORT).show();
                } else if (strNumber.equals("")){
                    Toast.makeText(WithDrawActivity.this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                } else if (intCoin <= intMaincCoin) {

                    // push() creates a child with a unique generated key under MobileNumber, so
                    // each request gets its own record; the coin amount is stored as a string.
                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("MobileNumber").push();

                    reference.child("Number").setValue(strNumber);
                    reference.child("Coin").setValue(String.valueOf(intCoin));

                    reference.child("Name").setValue(strName);
                    reference.child("Date").setValue(Date);

                    // Deducted locally right after the writes are issued, without waiting for them
                    // to finish; for example a balance of 62000 with a cost of 50000 leaves 12000.
                    int totalCoin = (intMaincCoin - intCoin);

                    txtCoin.setText("" + totalCoin);
                    Preference.setMainCoin(totalCoin);

                    edtName.setText("");
                    edtMobileNumber.setText("");

                    Toast.makeText(WithDrawActivity.this, "we pay you after some time. \n continue use app", Toast.LENGTH_SHORT).show();

                } else {
                    // The message names the full cost, not the shortfall.
                    Toast.makeText(WithDrawActivity.this, "Please Complete " + intCoin + " Coins", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
