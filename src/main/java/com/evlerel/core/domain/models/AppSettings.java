/*
 * Holds a single flag for whether the status bar is shown, set and read directly.
 */
package com.evlerel.core.domain.models;

public class AppSettings {

    private boolean mShowStatusBar;

    public void setShowStatusBar(boolean showStatusBar) {
        mShowStatusBar = showStatusBar;
    }

    public boolean isShowStatusBar() {
        return mShowStatusBar;
    }

}
