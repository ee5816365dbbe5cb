/*
 * Static helpers that send the user from an activity either to a share chooser or to the store
 * page for the running package, plus a switch for full-screen mode. Sharing builds a plain-text
 * send intent from the app name and a store link and shows a toast on any exception. Rating tries
 * the market scheme first, then the web URL, each through a helper that reports whether the launch
 * succeeded.
 */
package com.evlerel.core.presentation.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.evlerel.core.R;

public class AppUtils {

    public static void shareThisApp(Activity activity) {
        String packageName = activity.getPackageName();
        String appName = activity.getResources().getString(R.string.app_name);

        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));

            // Text body
            String message = "Рекомендую скачать приложение \"%s\"\n\n";

            String link = "https://play.google.com/store/apps/details?id=";

            // The template is formatted before the link is appended, so only the app name passes
            // through String.format; a package "a.b" ends the text with "...id=a.b".
            message = String.format(message, appName);
            message += link+packageName;

            sendIntent.putExtra(Intent.EXTRA_TEXT, message);

            // The catch below is for any Exception, so a launch failure here shows the toast
            // instead of crashing.
            activity.startActivity(Intent.createChooser(sendIntent, "Поделиться с помощью ..."));
        } catch (Exception e) {
            Toast.makeText(activity, "Ошибка при попытке поделиться приложением", Toast.LENGTH_SHORT).show();
        }
    }

    public static void rateThisApp(Activity activity) {

        String packageName = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Prefered method, open directly in Google Play app
        intent.setData(Uri.parse("market://details?id=" + packageName));

        // If Google Play isn't installed
        if (!isActivityStarted(activity, intent)) {

            // Fall back to the web page of the store
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));

            // If all of this isn't working, then just toast an error
            if (!isActivityStarted(activity, intent)) {
                Toast.makeText(activity, "Не могу открыть Google Play. Попробуйте позже", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true only when startActivity does not throw ActivityNotFoundException; any other
     * exception reaches the caller.
     */
    private static boolean isActivityStarted(Activity activity, Intent aIntent) {
        try {
            activity.startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void showStatusBar(Activity activity, boolean showStatusBar) {
        // With true nothing happens, and full-screen flags set earlier stay set.
        if (!showStatusBar) {
            // Android accepts requestWindowFeature only before content is added, so call this
            // before setContentView.
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
