/*
 * Runs a prize wheel. Each tap on play, while stored spins remain, picks a random segment and
 * spins the wheel to it. When the wheel reports where it landed, that segment's coin value is
 * added to the stored balance, one spin is used up and a congratulation screen opens. Balance and
 * spin count live in Preference and are re-read before each change. The isSpin field links the
 * click handler to the back button, blocking exit from the tap until the result callback, while a
 * static flag in Utils alternates the full-screen ad provider.
 */
package com.rentalio.spintoearn.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rentalio.spintoearn.CommonClass.Preference;
import com.rentalio.spintoearn.CommonClass.Utils;
import com.rentalio.spintoearn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class SpinActivity extends AppCompatActivity {

    TextView txtCoin,txtSpinCount;
    private MediaPlayer mediaPlayer;
    /**
     * Static field; it is disabled while a spin runs and re-enabled in onResume, which runs again
     * when this screen comes back to the front.
     */
    public static Button btnPlay;
    Dialog goCompleteDialog,goInternetDialog;
    public Dialog Loadingdialog;
    /**
     * Wheel segments in display order; both the index chosen for a spin and the index reported
     * back by the wheel point into this list.
     */
    List<LuckyItem> data = new ArrayList<>();
    /**
     * Local copy of the stored spin count, re-read from Preference before it is shown or
     * decremented.
     */
    int spinCount = 0;
    /**
     * Non-empty from the start of a spin until its result arrives; onBackPressed refuses to leave
     * while it is non-empty.
     */
    String isSpin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spin_screen);

        btnPlay = findViewById(R.id.play);
        mediaPlayer = MediaPlayer.create(SpinActivity.this, R.raw.bicycle);
        // Built before the ad block because that block's NullPointerException handler shows this
        // dialog.
        initWantToInternetDialog();

        // Utils.alterNativeAds is shared state that flips on each pass, so screens running this
        // block take turns between the two full-screen ad calls: true leads to FBInterstitialAd
        // and leaves false for the next screen, which then calls StartAppFull.
        try {
            if (Utils.alterNativeAds){
                Utils.alterNativeAds = false;
                Utils.FBInterstitialAd(SpinActivity.this);
            } else{
                Utils.alterNativeAds = true;
                Utils.StartAppFull(SpinActivity.this);
            }
        } catch (NullPointerException e) {
            goInternetDialog.show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Utils.loadNativeAds(this, findViewById(R.id.native_ad_container));

        initWantToCompleteDialog();
        ProgressDialog(SpinActivity.this);

        txtCoin = findViewById(R.id.txtCoin);
        txtSpinCount = findViewById(R.id.txtSpinCount);

        spinCount = Preference.getSpinCount();
        txtSpinCount.setText("Spin - "+spinCount);

        txtCoin.setText(""+Preference.getMainCoin());

        // Nine segments follow, with values 100, 300, 200, 400, 300, 200, 100, 300, 100; each text
        // must parse as an integer because the result listener converts it to coins.
        LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);
        LuckyItem luckyItem = new LuckyItem();
        luckyItem.text = "100";
        luckyItem.icon = R.drawable.main_coins;
        luckyItem.color = 0xFFFE8100;
        data.add(luckyItem);

        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = "300";
        luckyItem1.icon = R.drawable.main_coins;
        luckyItem1.color = 0xFFF89C3D;
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "200";
        luckyItem2.icon = R.drawable.main_coins;
        luckyItem2.color = 0xFFF8BB7E;
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "400";
        luckyItem3.icon = R.drawable.main_coins;
        luckyItem3.color = 0xFFFE8100;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "300";
        luckyItem4.icon = R.drawable.main_coins;
        luckyItem4.color = 0xFFF89C3D;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "200";
        luckyItem5.icon = R.drawable.main_coins;
        luckyItem5.color = 0xFFF8BB7E;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "100";
        luckyItem6.icon = R.drawable.main_coins;
        luckyItem6.color = 0xFFFE8100;
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "300";
        luckyItem7.icon = R.drawable.main_coins;
        luckyItem7.color = 0xFFF89C3D;
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "100";
        luckyItem8.icon = R.drawable.main_coins;
        luckyItem8.color = 0xFFF8BB7E;
        data.add(luckyItem8);

        luckyWheelView.setData(data);

        luckyWheelView.setRound(5);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Compares the text of the stored count with "0", so only a count of exactly zero
                // shows the task dialog; any other count, including a negative one, allows a spin.
                if (String.valueOf(Preference.getSpinCount()).equals("0")) {
                    try {
                        goCompleteDialog.show();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        Toast.makeText(SpinActivity.this, "Please check you internet", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Disabling the button stops a second spin from starting before this one
                    // reports; it stays disabled until onResume.
                    btnPlay.setEnabled(false);
                    mediaPlayer.start();
                    final int index = getRandomIndex();
                    luckyWheelView.startLuckyWheelWithTargetIndex(index);
                    // Set in the same step that starts the wheel, so back navigation is blocked
                    // for the whole spin.
                    isSpin = "isSpin";
                }
            }
        });

        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {

                // Shifts the reported index down by one except at zero: a reported 3 reads data
                // item 2 ("200"), while reported 0 and 1 both read item 0 ("100").
                if (index == 0)
                    index = 0;
                else
                    index = index - 1;

                int intSpinCoin = Integer.valueOf(data.get(index).text);

                // Balance is read fresh from Preference; for example 1200 stored plus a 300
                // segment gives 1500, which is written back below.
                int totalCoin = Preference.getMainCoin() + intSpinCoin;

                // Re-reads the stored count before decrementing, so the saved value is one less
                // than Preference held, for example 5 becomes 4; clearing isSpin here lets back
                // navigation work again.
                spinCount = Preference.getSpinCount();
                spinCount--;
                isSpin = "";
                Preference.setSpinCount(spinCount);

                txtSpinCount.setText("Spin - " + spinCount);
                txtCoin.setText("" + totalCoin);

                Preference.setMainCoin(totalCoin);

                // The result screen receives the segment's value as text under the spin_coin
                // extra.
                startActivity(new Intent(SpinActivity.this, CongratulationActivity.class).putExtra("spin_coin", data.get(index).text));

            }
        });

    }


    /**
     * Returns a uniform index from 0 to data.size() - 1, which is 0 to 8 for the nine segments; a
     * new Random is created on every call.
     */
    private int getRandomIndex() {
        Random rand = new Random();
        return rand.nextInt(data.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on each return to this screen, re-enabling play after a spin's
        // result screen.
        btnPlay.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate.
        mediaPlayer.release();
    }

    /**
     * Builds a non-cancelable dialog that is shown when no spins remain; only its yes button
     * closes it, and that button only dismisses it.
     */
    void initWantToCompleteDialog()
    {
        goCompleteDialog = new Dialog(this);
        goCompleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goCompleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        goCompleteDialog.setContentView(R.layout.dialog_complete_task);

        goCompleteDialog.setCancelable(false);

        Button dialogYesButton = goCompleteDialog.findViewById(R.id.bt_yes);
        dialogYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCompleteDialog.dismiss();
            }
        });
    }

    /**
     * Builds, but does not show, a non-cancelable untitled dialog with a transparent background
     * and the custom_progress layout, and keeps it in the public Loadingdialog field.
     */
    public void ProgressDialog(Activity activity) {
        Loadingdialog = new Dialog(activity);
        Loadingdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Loadingdialog.setContentView(R.layout.custom_progress);
        Loadingdialog.setCancelable(false);

    }

    /**
     * Non-cancelable dialog shown when starting a full-screen ad throws NullPointerException; its
     * yes button goes through onBackPressed, so it leaves the screen only when no spin is in
     * progress.
     */
    void initWantToInternetDialog()
    {
        goInternetDialog = new Dialog(this);
        goInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        goInternetDialog.setContentView(R.layout.dialog_internet_check);

        goInternetDialog.setCancelable(false);

        Button dialogYesButton = goInternetDialog.findViewById(R.id.bt_yes);
        dialogYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // While a spin is in progress the back press is consumed with a toast instead of closing
        // the screen.
        if (isSpin.equals("")){
        super.onBackPressed();
        } else {
            Toast.makeText(this, "Please Wait...", Toast.LENGTH_SHORT).show();
        }
    }
}
