/*
 * Resolves the launcher activity for this package through the package manager and creates and
 * resumes it with Robolectric. It then idles the main looper until the table-of-contents list has
 * rows, and prints the app name, the toolbar title and each row's title to standard output. It
 * asserts nothing and fails only if a lookup or a cast throws.
 */
package com.evlerel.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device does, not a test: the launcher activity from the packaged manifest,
 * with its Application; waits for the book and prints what the screen shows.
 * Run: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -Djs.tests.skip=true
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launchIntent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launchIntent, 0);
        // The class name from the manifest is loaded by reflection and cast without a check, which
        // is why the unchecked warning is suppressed.
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(activityClass, launchIntent).setup().get();

        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rvTableOfContent);
        // Polls up to 200 times at 50 ms each, about 10 seconds in all, and idles the main looper
        // on every pass so that work posted to it runs. It stops as soon as a row has been laid
        // out.
        for (int i = 0; i < 200 && rows.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("App:    " + context.getString(R.string.app_name) + " (" + activityClass.getSimpleName() + ")");
        System.out.println("Title:  " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("Row " + (i + 1) + ": " + ((TextView) rows.getChildAt(i).findViewById(R.id.tvTocItemTitle)).getText());
        }
    }
}
