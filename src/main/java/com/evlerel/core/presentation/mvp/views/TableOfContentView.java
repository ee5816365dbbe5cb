/*
 * Declares what the table of contents screen can be told to do, together with the queue strategy
 * for each call. The type-level AddToEndSingleStrategy applies to showTableOfContent. The three
 * open calls use SkipStrategy so they are never replayed, and showError uses
 * OneExecutionStateStrategy so it runs once.
 */
package com.evlerel.core.presentation.mvp.views;

import com.evlerel.anblibrary.model.TocItem;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface TableOfContentView extends MvpView {
    void showTableOfContent(final List<TocItem> items);

    @StateStrategyType(SkipStrategy.class)
    void openSectionScreen(final String sectionFilePath);

    @StateStrategyType(SkipStrategy.class)
    void openChapterScreen(final String chapterFilePath);

    @StateStrategyType(SkipStrategy.class)
    void openBookmark(final String articleUniqueId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(final String message);
}
