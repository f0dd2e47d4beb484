/*
 * Static typed getters and setters over the Application shared-preferences file, reached through
 * Application.getApp() so callers need no Context. Each value has a private key constant and a
 * default that is returned while the key has never been written. PrefManager.CheckDate rewrites
 * the spin and scratch values with these same defaults each day, so a fresh install and a freshly
 * reset day agree.
 */
package com.rentalio.spintoearn.CommonClass;

import android.content.SharedPreferences;

public class Preference {
    /**
     * Opens the file on every call, so each getter and setter depends on the static Application
     * instance being available.
     */
    private static SharedPreferences get() {
        return Application.getApp().getSharedPreferences("Application", Application.getApp().MODE_PRIVATE);
    }

    private static final String ScratchPosition = "ScratchPosition";
    /**
     * Most setters use commit, which writes to disk before returning, so the value survives even
     * if the process ends right afterwards.
     */
    public static void setScratchPosition(int number) {
        get().edit().putInt(ScratchPosition, number).commit();
    }
    public static int getScratchPosition() {
        return get().getInt(ScratchPosition,0);
    }

    private static final String MainCoin = "MainCoin";
    public static void setMainCoin(int number) {
        get().edit().putInt(MainCoin, number).commit();
    }
    public static int getMainCoin() {
        // A first launch starts with 1000 coins, and the daily reset in CheckDate leaves this
        // value alone.
        return get().getInt(MainCoin,1000);
    }

    private static final String SpinCount = "SpinCount";
    public static void setSpinCount(int number) {
        get().edit().putInt(SpinCount, number).commit();
    }
    public static int getSpinCount() {
        // 36 is also the count CheckDate restores each day.
        return get().getInt(SpinCount,36);
    }

    private static final String Spin = "Spin";
    public static void setSpin(int number) {
        get().edit().putInt(Spin, number).commit();
    }
    public static int getSpin() {
        // -1 is both the default and the value written by the daily reset.
        return get().getInt(Spin,-1);
    }

    private static final String FBNativeBanner = "FBNativeBanner";
    public static void setFBNativeBanner(String name) {
        get().edit().putString(FBNativeBanner, name).commit();
    }
    public static String getFBNativeBanner() {
        return get().getString(FBNativeBanner, "");
    }

    private static final String FBInterstitial = "FBInterstitial";
    /**
     * This setter uses apply instead of commit, so the disk write is queued and happens
     * asynchronously. A read in the same process right afterwards still sees the new value.
     */
    public static void setFBInterstitial(String name) {
        get().edit().putString(FBInterstitial, name).apply();
    }
    public static String getFBInterstitial() {
        return get().getString(FBInterstitial, "");
    }

    private static final String FBNative = "FBNative";
    public static void setFBNative(String name) {
        get().edit().putString(FBNative, name).commit();
    }
    public static String getFBNative() {
        return get().getString(FBNative, "");
    }

    private static final String logo = "logo";
    public static void setLogo(String name) {
        get().edit().putString(logo, name).commit();
    }
    public static String getLogo() {
        return get().getString(logo,"");
    }

    private static final String GBanner = "GBanner";
    public static void setGBanner(String banner) {
        get().edit().putString(GBanner, banner).commit();
    }
    public static String getGBanner() {
        return get().getString(GBanner,"");
    }

    private static final String AppName = "AppName";
    public static void setAppName(String name) {
        get().edit().putString(AppName, name ).commit();
    }
    public static String getAppName() {
        return get().getString(AppName,"");
    }

    private static final String AppLink = "AppLink";
    public static void setAppLink(String link) {
        get().edit().putString(AppLink,link).commit();
    }
    public static String getAppLink() {
        return get().getString(AppLink,"");
    }

    private static final String completeScratch = "completeScratch";
    /**
     * The empty string is both the default and the value the daily reset writes back.
     */
    public static void setCompleteScratch(String name) {
        get().edit().putString(completeScratch, name ).commit();
    }
    public static String getCompleteScratch() {
        return get().getString(completeScratch,"");
    }

    private static final String TotalScratch = "TotalScratch";
    public static void setTotalScratch(int number) {
        get().edit().putInt(TotalScratch,number).commit();
    }
    public static int getTotalScratch() {
        // 15 is the default and also the daily reset value written by CheckDate.
        return get().getInt(TotalScratch,15);
    }

}
