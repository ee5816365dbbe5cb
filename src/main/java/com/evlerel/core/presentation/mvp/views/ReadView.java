/*
 * Declares the calls a reading screen accepts from its presenter: chapter display, settings and
 * scroll restore, search, chapter navigation, errors and footnotes. The single type-level
 * AddToEndSingleStrategy covers every method, so the latest call of each kind is replayed to a
 * recreated view.
 */
package com.evlerel.core.presentation.mvp.views;

import com.evlerel.core.domain.models.ReadSettings;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface ReadView extends MvpView {

    void showChapter(String title, String chapterPath);

    void restoreSettings(ReadSettings settings);

    void restoreScrollPosition(int scrollY);

    void showSearchInput();

    void hideSearchInput();

    void showSearchNavigation();

    void hideSearchNavigation();

    void previousSearchResult();

    void nextSearchResult();

    void showChapterNavigation();

    void closeChapterNavigation();

    void openChapter(String path);

    void showError(String message);

    void showFootnote(String content);

    void hideFootnote();
}
