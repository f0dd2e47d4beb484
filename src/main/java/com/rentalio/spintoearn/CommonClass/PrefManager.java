/*
 * Resets the spin and scratch counters once per day by comparing a yyMMdd stamp, kept in its own
 * polyspintowin preferences file, with today's date.
 */
package com.rentalio.spintoearn.CommonClass;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PrefManager {

    SharedPreferences sharedPreferences;

    Context context;
    /**
     * Static, so every new PrefManager replaces the editor that all instances write through.
     */
    public static SharedPreferences.Editor editor;


    public PrefManager(Context context) {
        this.context = context;
        sharedPreferences = this.context.getSharedPreferences("polyspintowin", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void CheckDate() {
        String Date = GetDate();
        String SharedPref_Date = sharedPreferences.getString("date", "0");
        // Interned strings with equal text are the same object, so this reference test compares
        // content. On first run the default "0" never matches a date, which forces a reset. A
        // stamp from yesterday also differs, so counters go back to 36 spins and 15 scratches.
        if (SharedPref_Date.intern() != Date.intern()) {
            editor.putString("date", Date);
            editor.commit();
            Preference.setSpinCount(36);
            Preference.setSpin(-1);
            Preference.setCompleteScratch("");
            Preference.setScratchPosition(0);
            Preference.setTotalScratch(15);
        }
    }

    private String GetDate() {
        Date Today = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyMMdd");
        return formatter.format(Today);
    }
}
