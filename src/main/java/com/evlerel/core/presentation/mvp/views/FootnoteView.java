/*
 * Declares the footnote screen's two view calls; with the class-level strategy, a reattached view
 * gets only the latest error and the latest settings.
 */
package com.evlerel.core.presentation.mvp.views;

import com.evlerel.core.domain.models.ReadSettings;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface FootnoteView extends MvpView {
    void showError(String error);
    void restoreSettings(ReadSettings readSettings);
}
