/*
 * Resolves the launcher activity through the package manager instead of naming a class, builds it
 * with Robolectric using the same launcher intent, then checks the main screen's views by id and
 * type. The sw600dp qualifier on the test is what makes the top padding check meaningful.
 */
package com.alrilio.formojvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilio.formojvideo.resources.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app as Android does, through the manifest's MAIN / LAUNCHER activity (job J1). At
 * sw600dp an sdp length is twice its dp length, which tells the sdp example screen from the dp one.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    @Config(qualifiers = "sw600dp")
    public void launcherShowsTheSdpExampleScreen() throws Exception {
        // Limiting the intent to the app's own package keeps resolveActivity from matching
        // launcher entries of any other installed package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity, so a
        // wrong manifest entry fails here instead of inside Robolectric.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so setContentView has
        // already run before any view is looked up.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();

        View main = activity.findViewById(AppResources.ViewIds.give_us_a_review_landmine_main_layout);
        assertTrue(main instanceof LinearLayout);
        // The expected 100 pixels relies on the sw600dp qualifier above; at the default
        // configuration the same sdp lengths resolve to half as many pixels.
        assertEquals(100, main.getPaddingTop());
        assertTrue(activity.findViewById(AppResources.ViewIds.give_us_a_review_landmine_text_1) instanceof TextView);
        assertTrue(activity.findViewById(AppResources.ViewIds.give_us_a_review_landmine_text_2) instanceof TextView);
        assertTrue(activity.findViewById(AppResources.ViewIds.give_us_a_review_landmine_button) instanceof Button);
    }
}
