/*
 * Declares the About screen's single call; the class-level strategy makes its last call the one
 * replayed on reattach.
 */
package com.evlerel.core.presentation.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface AboutView extends MvpView {
    void showBookInfo(String bookName, String bookDescripton);
}
