/*
 * Declares the one call a splash screen accepts, opening the main screen, queued under
 * AddToEndSingleStrategy.
 */
package com.evlerel.core.presentation.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface SplashView extends MvpView {
    void openMainScreen();
}
