package com.evlerel.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: the book and the settings are read on a background thread, and the page answers
 * evaluated script through the shadow web view.
 */
final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds, letting background work finish. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    static RecyclerView waitForRows(Activity activity) {
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rvTableOfContent);
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    static String lastScript(WebView webView) {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /** Waits until the page is asked to run a script that contains the text. */
    static void waitForScript(WebView webView, String text) {
        waitFor(() -> lastScript(webView) != null && lastScript(webView).contains(text));
    }

    /** Reports the loaded page to the web view's client, as the page does once it has loaded. */
    static void pageLoaded(WebView webView, String url) {
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    /** Answers the last evaluated call as the page does: {"result": value}. */
    static void answer(WebView webView, String resultJson) {
        ValueCallback<String> callback = shadowOf(webView).getLastEvaluatedJavascriptCallback();
        callback.onReceiveValue("{\"result\":" + resultJson + "}");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
