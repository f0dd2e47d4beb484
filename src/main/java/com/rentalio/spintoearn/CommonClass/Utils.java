/*
 * Static helpers that show StartApp and Facebook Audience Network ads, using placement IDs read
 * from Preference, plus a shared blocking progress dialog. The interstitial paths open that dialog
 * first and close it from the ad callbacks once the ad shows or fails. The native paths inflate a
 * layout into a caller's container, wait for the load callback, then bind the ad's text and
 * register its clickable views. Ads, views and the dialog live in static fields, so each call
 * replaces what the previous one stored.
 */
package com.rentalio.spintoearn.CommonClass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.rentalio.spintoearn.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    public static InterstitialAd interstitialAd;
    /**
     * Set to "fbFail" by the interstitial error callback; this class only writes it.
     */
    public static String FbFail = "";
    public static String AdmobFail = "";
    public static boolean alterNativeAds = true;
    /**
     * Holds the most recently opened progress dialog; ProgressDismiss and the ad callbacks act
     * only on this reference.
     */
    public static Dialog pdialog;
    /**
     * The current native ad; the load callback compares against it to ignore results from an ad a
     * later call has replaced.
     */
    public static NativeAd nativeAd;
    public static NativeBannerAd nativeBannerAd;
    /**
     * The inflated native_ad layout that the native load callback fills in.
     */
    public static RelativeLayout adView;
    public static LinearLayout adChoicesContainer;
    public static AdChoicesView adChoicesView;

    public static void ProgressDialog(Activity activity) {
        // Title-less, transparent-background dialog with the custom_progress layout. It cannot be
        // cancelled by the user, so it stays until code dismisses it.
        pdialog = new Dialog(activity);
        pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pdialog.setContentView(R.layout.custom_progress);
        pdialog.setCancelable(false);
        pdialog.show();
    }

    public static void ProgressDismiss() {
        try {
            // Does nothing when no dialog exists or it is already hidden; any exception from
            // dismissing is printed and swallowed.
            if (pdialog != null && pdialog.isShowing()) {
                pdialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog, waits 2000 ms, then asks StartApp to show an ad. The dialog
     * closes when the ad is displayed or reported as not displayed; hiding or clicking the ad does
     * nothing here.
     */
    public static void StartAppFull(final Activity activity) {
        ProgressDialog(activity);
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, normally the UI thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartAppAd startAppAd = new StartAppAd(activity);
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {

                    }

                    @Override
                    public void adDisplayed(Ad ad) {
                        // Dismisses whatever dialog pdialog refers to when the callback runs.
                        pdialog.dismiss();
                    }

                    @Override
                    public void adClicked(Ad ad) {

                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        pdialog.dismiss();
                    }
                });
            }
        }, 2000);
    }

    /**
     * Loads a Facebook interstitial for the stored placement ID and shows it as soon as it loads.
     * The progress dialog opened first is closed on display or on error, so one of those callbacks
     * must fire for it to go away.
     */
    public static void FBInterstitialAd(final Activity activity) {

        ProgressDialog(activity);

        interstitialAd = new InterstitialAd(activity, Preference.getFBInterstitial() + "");

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                ProgressDismiss();
                Log.e("FacebookAds", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                Log.e("FacebookAds", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                Log.e("FacebookAds", "Interstitial ad failed to load: " + adError.getErrorMessage());
                // Records the failure in the static flag before closing the dialog.
                FbFail = "fbFail";
                ProgressDismiss();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                Log.d("FacebookAds", "Interstitial ad is loaded and ready to be displayed!");
                // Re-checks the static field, which a later call may have replaced before this
                // callback runs.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                Log.d("FacebookAds", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                Log.d("FacebookAds", "Interstitial ad impression logged!");
            }
        };

        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd();


    }

    /**
     * Inflates native_ad into the caller's container but keeps the container hidden until an ad
     * loads, so an error leaves nothing visible. All failures, including inflation, are printed
     * and swallowed.
     */
    public static void loadNativeAds(final Activity activity, final LinearLayout nativeAdContainer) {
        try {
            adView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad, nativeAdContainer, false);
            nativeAdContainer.addView(adView);
            nativeAdContainer.setVisibility(View.GONE);

            nativeAd = new NativeAd(activity, Preference.getFBNative());

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(final com.facebook.ads.Ad ad) {
                    try {
                        // Ignores callbacks for any ad other than the current one, for example a
                        // load that finishes after a newer call replaced nativeAd.
                        if (nativeAd == null) {
                            return;
                        }
                        if (nativeAd != ad) {
                            return;
                        }

                        if (adView == null) {
                            return;
                        }
                        // Detaches views registered earlier before the ad is bound again.
                        nativeAd.unregisterView();
                        adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                        adChoicesView = new AdChoicesView(activity, nativeAd, true);
                        // Index 0 places the AdChoices icon before any existing children of its
                        // container.
                        adChoicesContainer.addView(adChoicesView, 0);
                        nativeAdContainer.setVisibility(View.VISIBLE);
                        viewNative(nativeAd, adView, activity);
                        nativeAd.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                    view.getId();
                                }
                                // Returning false leaves the touch unconsumed, so the SDK's own
                                // click handling still receives it.
                                return false;
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                }
            };

            nativeAd.setAdListener(nativeAdListener);
            nativeAd.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the title, body, social context, call-to-action and sponsored label from the ad, then
     * registers the icon, media and call-to-action as clickable. Each view is also tagged with its
     * component role for the SDK. The call-to-action is made INVISIBLE rather than GONE when the
     * ad has none, so it keeps its space. A missing view raises an exception that is printed and
     * swallowed, leaving the ad partly bound.
     */
    public static void viewNative(NativeAd nativeAd, View adView, Context context) {
        try {
            AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            // Every MediaView callback is empty, so this listener reacts to no playback event.
            nativeAdMedia.setListener(new MediaViewListener() {
                @Override
                public void onVolumeChange(MediaView mediaView, float v) {

                }

                @Override
                public void onPause(MediaView mediaView) {

                }

                @Override
                public void onPlay(MediaView mediaView) {

                }

                @Override
                public void onComplete(MediaView mediaView) {

                }

                @Override
                public void onEnterFullscreen(MediaView mediaView) {

                }

                @Override
                public void onExitFullscreen(MediaView mediaView) {

                }

                @Override
                public void onFullscreenBackground(MediaView mediaView) {

                }

                @Override
                public void onFullscreenForeground(MediaView mediaView) {

                }
            });
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            // The title view shows the advertiser name.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Register the icon, media and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdCallToAction);

            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);

            NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the container and loads a Facebook native banner for the stored placement ID. On
     * success the loading text is hidden and inflateAd builds the banner; on error the loading
     * text is shown and the container stays empty.
     */
    public static void FbNativeBanner(final LinearLayout adContainer, final Context context, final TextView loading) {
        try {
            adContainer.removeAllViews();
            nativeBannerAd = new NativeBannerAd(context, "" + Preference.getFBNativeBanner());
            nativeBannerAd.loadAd();
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    loading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Drops results for a banner that a newer call has already replaced in the
                    // static field.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    loading.setVisibility(View.GONE);
                    inflateAd(nativeBannerAd, adContainer, context);

                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters earlier views, inflates native_banner as the container's only child, and binds
     * advertiser name, social context, sponsored label and call-to-action. Only the title and
     * call-to-action respond to clicks; the icon view is passed separately for the SDK to draw the
     * ad icon. The local adView and adChoicesContainer shadow the static fields, which stay
     * untouched.
     */
    public static void inflateAd(NativeBannerAd nativeBannerAd, LinearLayout adContainer, Context context) {

        nativeBannerAd.unregisterView();

        // attachToRoot is false, so the view is added explicitly after the old children are
        // removed.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_banner, adContainer, false);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices container is emptied here and nothing is added to it afterwards.
        adChoicesContainer.removeAllViews();

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);

    }
}
