/*
 * Runs a daily scratch card game. Each card reveals the next value from a fixed list of 15 coin
 * amounts, and the index into that list is saved in Preference, so progress survives restarts.
 * Revealing a card credits its coins, lowers the saved remaining-scratch count, advances and saves
 * the index, and enables Next. Next relaunches this activity for the following card or, after the
 * last one, stores "complete" and shows a blocking dialog. Each opening that shows a card also
 * shows one interstitial, with the network chosen by the shared alternation flag.
 */
package com.rentalio.spintoearn.Activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cooltechworks.views.ScratchTextView;
import com.rentalio.spintoearn.CommonClass.Preference;
import com.rentalio.spintoearn.CommonClass.Utils;
import com.rentalio.spintoearn.R;

public class ScratchActivity extends AppCompatActivity {
    ScratchTextView scratchTextView;
    TextView txtCoin,txtTitle,txtCountScratch;
    Button btnNext;
    Dialog goCompleteDialog;
    /**
     * There are 15 amounts, so the card at index n shows arrCoin[n]; for example, index 0 shows
     * "50" and index 4 shows "100".
     */
    String arrCoin[]={"50","80","30","40","100","80","70","20","40","10","50","100","70","60","80"};
    /**
     * totleScratch is loaded from Preference, counted down on each reveal and saved back; it is
     * only displayed and does not limit play.
     */
    int totleScratch=0,position=0;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_scratch_screen);
        findView();
    }
    void findView()
    {
        scratchTextView = findViewById(R.id.scratch_view);
        txtCountScratch=findViewById(R.id.txtCountScratch);
        mediaPlayer = MediaPlayer.create(this, R.raw.reward);
        btnNext=findViewById(R.id.btnNext);
        txtTitle=findViewById(R.id.txtTitle);
        txtCoin=findViewById(R.id.txtCoin);
        // Stays disabled until onRevealed enables it, so Next is meant to work only after a card
        // has been scratched.
        btnNext.setEnabled(false);
        txtTitle.setText("Scratch & Earn");
        initWantToCompleteDialog();
        txtCoin.setText(""+Preference.getMainCoin());
        // position must stay below 15 here, or arrCoin[position] throws; once it reaches 15 the
        // completed dialog below shows instead, even before Next has stored the "complete" flag.
        position=Preference.getScratchPosition();
        totleScratch=Preference.getTotalScratch();
        txtCountScratch.setText("Scratch left - "+totleScratch);

        LinearLayout adContainer =  findViewById(R.id.native_ad_container);
        Utils.loadNativeAds(this, adContainer);

        // Once the day's scratches are marked complete or all revealed, only the blocking dialog is
        // shown and no card text is set.
        if(Preference.getCompleteScratch().equals("complete") || position>=arrCoin.length)
        {
            // This dialog is non-cancelable, so its button is the only way out.
            goCompleteDialog.show();
        }
        else {

            try {
                if(Utils.alterNativeAds)
                {
                    // Flipped before the call, so the next screen that shows an interstitial uses
                    // the other network.
                    Utils.alterNativeAds = false;
                    Utils.FBInterstitialAd(this);
                }
                else
                {
                    Utils.alterNativeAds = true;
                    Utils.StartAppFull(this);

                }
            } catch (NullPointerException e) {
                Toast.makeText(this, "Please check you internet", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
            // Puts the amount under the scratch layer so the reveal shows it.
            scratchTextView.setText(arrCoin[position]);
        }

        ClickEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the reward sound player created in findView.
        mediaPlayer.release();
    }
    void ClickEvent()
    {
        if(scratchTextView!=null) {
            scratchTextView.setRevealListener(new ScratchTextView.IRevealListener() {
                @Override
                public void onRevealed(ScratchTextView tv) {
                // Example: at index 0 with a balance of 200, the card credits 50, so the balance
                // becomes 250, the remaining count drops by one, and index 1 ("80") is saved for
                // the next card.
                btnNext.setVisibility(View.VISIBLE);
                mediaPlayer.start();
                int taskCoin=Preference.getMainCoin()+Integer.parseInt(arrCoin[position]);
                Preference.setMainCoin(taskCoin);
                txtCoin.setText(""+taskCoin);
                totleScratch-=1;
                btnNext.setEnabled(true);
                Preference.setTotalScratch(totleScratch);

                // The index is advanced only after the credit, because the credit reads arrCoin at
                // the current index.
                position+=1;
                Preference.setScratchPosition(position);

                }

                @Override
                public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {
                }
            });

            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before a reveal only show a hint.
                    if (btnNext.isEnabled()) {
                        // After the 15th reveal the index is 15 and equals the list length, so the
                        // else branch ends the day's scratching.
                        if(position<arrCoin.length)
                        {                 Intent intent = new Intent(ScratchActivity.this, ScratchActivity.class);
                            // Relaunches this screen so findView runs again with the saved index,
                            // which shows the next card and another interstitial.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        else {
                            // This stored flag makes later openings go straight to the completed
                            // dialog.
                            Preference.setCompleteScratch("complete");
                            goCompleteDialog.show();
                        }
                    } else {
                        Toast.makeText(ScratchActivity.this, "Please first scratch than click on scratch again button", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
    void initWantToCompleteDialog() {
        goCompleteDialog = new Dialog(this);
        goCompleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goCompleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        goCompleteDialog.setContentView(R.layout.dialog_complete_task);
        goCompleteDialog.setCancelable(false);
        TextView txtText=goCompleteDialog.findViewById(R.id.txtClaimText);
        txtText.setText("Today's Scratch completed,try tomorrow");
        Button btnyes = goCompleteDialog.findViewById(R.id.bt_yes);
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
