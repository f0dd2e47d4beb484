/*
 * Shows the coins won on a spin, shows one interstitial ad when opened, and plays a reward sound
 * once that ad is closed, fails or is not shown. The static flag Utils.alterNativeAds picks the ad
 * network and is flipped on each opening, so screens take turns between the Facebook and StartApp
 * interstitials. The shared progress dialog Utils.pdialog is shown before an ad is requested and
 * dismissed by the ad callbacks. Leaving the screen, by Back or the Yes button, re-enables
 * SpinActivity's play button.
 */
package com.rentalio.spintoearn.Activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.rentalio.spintoearn.CommonClass.Preference;
import com.rentalio.spintoearn.CommonClass.Utils;
import com.rentalio.spintoearn.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class CongratulationActivity extends AppCompatActivity {
    TextView txtCoin,txtSpinCoin;
    String strSpinCoin;
    InterstitialAd interstitialAd;
    private MediaPlayer mediaPlayer;
    int count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_congratulation_screen);
        // The sound is not started here; only the ad callbacks below start it, so it plays after
        // the ad rather than under it.
        mediaPlayer = MediaPlayer.create(this, R.raw.reward);
        // Released once played, since the ad callbacks that start it can come after this screen closes.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        try {
            // The flag is flipped before the ad call, so the next screen that reads it uses the
            // other network: true shows Facebook now and StartApp next time.
            if(Utils.alterNativeAds)
            {
                Utils.alterNativeAds=false;
                FBInterstitialAd(this);
            }
            else
            {
                Utils.alterNativeAds=true;
                StartAppFull(this);

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(this, "Please check you internet", Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }

        txtSpinCoin=findViewById(R.id.txtSpinCoin);
        txtCoin=findViewById(R.id.txtCoin);
        txtCoin.setText(""+Preference.getMainCoin());
        // The amount comes from the caller as a string and is shown unparsed; the stored balance
        // is read separately from Preference.
        strSpinCoin=getIntent().getStringExtra("spin_coin");
        TextView txtText=findViewById(R.id.txtCongText);
        txtText.setText("You got "+strSpinCoin+" coins for spin");

        Button btnYes = findViewById(R.id.bt_yes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing Yes through onBackPressed re-enables the spin button on both exit paths.
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass has handled Back. It requires SpinActivity.btnPlay to have
        // been assigned, since it is a static field read directly.
        SpinActivity.btnPlay.setEnabled(true);
    }
    /**
     * Shows the progress dialog, waits 2000 ms on the calling thread's looper, then asks StartApp
     * to show an ad; the sound starts when the ad is hidden or could not be shown.
     */
    public void StartAppFull(final Activity activity) {
        Utils.ProgressDialog(activity);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StartAppAd startAppAd=new StartAppAd(activity);
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {

                        mediaPlayer.start();
                    }

                    @Override
                    public void adDisplayed(Ad ad) {

                        // Checked because either callback may run after the dialog has already
                        // closed.
                        if (Utils.pdialog.isShowing())
                        {
                            Utils.pdialog.dismiss();
                        }

                    }

                    @Override
                    public void adClicked(Ad ad) {


                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {

                        // The failure path also clears the dialog and plays the sound, so the
                        // screen doesn't stay blocked.
                        if (Utils.pdialog.isShowing())
                        {
                            Utils.pdialog.dismiss();
                        }
                        mediaPlayer.start();
                    }
                });
            }
        },2000);
    }
    /**
     * Builds a Facebook interstitial for the placement id kept in Preference and loads it
     * asynchronously; onAdLoaded shows it at once, and the sound plays on dismissal or error.
     */
    public void FBInterstitialAd(Activity activity) {


         Utils.ProgressDialog(activity);

        interstitialAd = new InterstitialAd(activity, ""+Preference.getFBInterstitial());
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                if (Utils.pdialog.isShowing()){
                    Utils.pdialog.dismiss();
                }

                // Interstitial ad displayed callback

                Log.e("FacebookAds", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                Log.e("FacebookAds", "Interstitial ad dismissed.");
                mediaPlayer.start();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // Ad error callback
                Log.e("FacebookAds", "Interstitial ad failed to load: " + adError.getErrorMessage());

                // On a load error onInterstitialDisplayed never runs, so the dialog is dismissed
                // here instead.
                if (Utils.pdialog.isShowing()){
                    Utils.pdialog.dismiss();
                }

                mediaPlayer.start();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("FacebookAds", "Interstitial ad is loaded and ready to be displayed!");
                // Shows the ad only if the SDK reports it as loaded.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Ad clicked callback
                Log.d("FacebookAds", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Ad impression logged callback
                Log.d("FacebookAds", "Interstitial ad impression logged!");
            }
        };

        // The listener is attached before loadAd so that no load or error callback is missed.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }
}
