package ralvalix.scripto;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the Scripto library's ScriptoWebViewClient: tells its Scripto when a page starts and
 * finishes loading, so that the scripts run and waiting calls go out once the page is there.
 */
public class ScriptoWebViewClient extends WebViewClient {
    private Scripto mScripto;

    void setScripto(Scripto scripto) {
        mScripto = scripto;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mScripto != null) {
            mScripto.onPageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mScripto != null) {
            mScripto.onPageFinished();
        }
    }
}
