package com.rentalio.spintoearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as a device does and follows the screens that it opens. */
final class Screens {

    /** The activity of the manifest's MAIN/LAUNCHER intent; the app's sounds are made playable first. */
    static Activity start() {
        // Every sound source reports 60 seconds and no delay, so the shadow player knows the app's
        // sounds and can start them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Resolving through the manifest follows whatever activity it declares as the launcher
        // instead of naming one.
        String name = context.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        return launch(launcher.setClassName(context, name));
    }

    /** Clicks the button and starts the screen that it opened. */
    static <T extends Activity> T open(Activity from, int button) {
        from.findViewById(button).performClick();
        return open(from);
    }

    /** Starts the screen that the activity opened last. */
    static <T extends Activity> T open(Activity from) {
        // getNextStartedActivity removes the intent it returns. With no pending start it returns
        // null, and launch then throws.
        return launch(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() drives the activity through create, start, resume and making it visible, as
            // a device would.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the screen's sound has been started. */
    static boolean played(Activity screen) {
        // Reads the activity's private field by the name "mediaPlayer", so renaming that field
        // breaks this helper.
        MediaPlayer player = ReflectionHelpers.getField(screen, "mediaPlayer");
        return shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
