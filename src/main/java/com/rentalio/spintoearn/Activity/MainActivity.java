/*
 * Shows the home layout, runs PrefManager's CheckDate, then wires three buttons through open,
 * which captures each target class in its click listener so that a click starts that screen.
 */
package com.rentalio.spintoearn.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.rentalio.spintoearn.CommonClass.PrefManager;
import com.rentalio.spintoearn.R;

/**
 * The launcher: runs the daily reset, then opens Spin, Scratch and Redeem from its buttons.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before any button is wired, so the date check is done before Spin, Scratch or
        // Redeem can be opened from here; it runs again whenever this activity is recreated.
        new PrefManager(this).CheckDate();
        open(R.id.btnSpin, SpinActivity.class);
        open(R.id.btnScratch, ScratchActivity.class);
        open(R.id.btnRedeem, RedeemActivity.class);
    }

    void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
