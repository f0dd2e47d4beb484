/*
 * Lists the redeem choices from the string array resource R.array.redeem in a vertical
 * RecyclerView through RedeemAdapter, and shows the coin balance. Each opening loads a native
 * banner plus one interstitial, choosing between Facebook and StartApp by the shared
 * Utils.alterNativeAds flag, which it flips. A non-cancelable internet dialog is built first so
 * that ad setup can show it if it throws a NullPointerException; its button leaves the screen.
 */
package com.rentalio.spintoearn.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.spintoearn.Adapter.RedeemAdapter;
import com.rentalio.spintoearn.CommonClass.Preference;
import com.rentalio.spintoearn.CommonClass.Utils;
import com.rentalio.spintoearn.R;

public class RedeemActivity extends AppCompatActivity{
    Dialog goInternetDialog;
    RecyclerView recyclerView;
    TextView txtTitle,txtCoin;
    String[] arrRedeem;
    TextView tvAdsLoadMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_redeem_screen);
        // Must run before findView, whose NullPointerException handler shows this dialog.
        initWantToInternetDialog();
        findView();
    }

    void findView()
    {
        txtTitle=findViewById(R.id.txtTitle);
        txtCoin=findViewById(R.id.txtCoin);
        recyclerView=findViewById(R.id.recyclerView);
        tvAdsLoadMsg=findViewById(R.id.tvAdsLoadMsg);
        LinearLayout bannerContainer =  findViewById(R.id.banner_container);
        Utils.FbNativeBanner(bannerContainer,RedeemActivity.this,tvAdsLoadMsg);
        try {
            // Flipped before the call, so the next screen that shows an interstitial uses the
            // other network.
            if(Utils.alterNativeAds)
            {
                Utils.alterNativeAds = false;
                Utils.FBInterstitialAd(this);
            }
            else
            {
                Utils.alterNativeAds = true;
                Utils.StartAppFull(this);

            }
        } catch (NullPointerException e) {
            goInternetDialog.show();
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        txtTitle.setText("Redeem");
        this.arrRedeem=getResources().getStringArray(R.array.redeem);
        RedeemAdapter redeemAdapter=new RedeemAdapter(this,arrRedeem);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(redeemAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate, so the balance is current whenever the user comes
        // back to this screen.
        txtCoin.setText(""+Preference.getMainCoin());
    }
    void initWantToInternetDialog() {
        goInternetDialog = new Dialog(this);
        goInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        goInternetDialog.setContentView(R.layout.dialog_internet_check);
        // Not cancelable, so its button is the only way out.
        goInternetDialog.setCancelable(false);
        Button btnyes = goInternetDialog.findViewById(R.id.bt_yes);
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this activity, taking the dialog with it.
                onBackPressed();
            }
        });
    }
}
