/*
 * Routes TableOfContentView calls from the presenter to the attached views while keeping a queue
 * for views that attach later, with a strategy per method. Only the latest contents list is kept
 * and replayed. The three open calls are never queued and reach only views attached at call time.
 * An error is queued until it has run once. restoreState replays whatever remains to a newly
 * attached view.
 */
package com.evlerel.core.presentation.mvp.views;

import com.evlerel.anblibrary.model.TocItem;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;
import java.util.Set;

public class TableOfContentView$$State extends MvpViewState<TableOfContentView> implements TableOfContentView {
    /**
     * Survives view detachment; what it holds at any moment depends on each command's strategy.
     */
    private ViewCommands<TableOfContentView> mViewCommands = new ViewCommands<TableOfContentView>();

    @Override
    public void restoreState(TableOfContentView view, Set<ViewCommand<TableOfContentView>> currentState) {
        if(mViewCommands.isEmpty()) {
            return;
        }
        // reapply skips commands this view has already run and applies the remaining ones in queue
        // order.
        mViewCommands.reapply(view, currentState);
    }

    @Override
    public void showTableOfContent(List<TocItem> tableOfContents) {
        ShowTableOfContentCommand showTableOfContentCommand = new ShowTableOfContentCommand(tableOfContents);
        // AddToEndSingleStrategy replaces any earlier list command, so a recreated view is given
        // only the latest list.
        mViewCommands.beforeApply(showTableOfContentCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TableOfContentView view : mViews) {
            view.showTableOfContent(tableOfContents);
            getCurrentState(view).add(showTableOfContentCommand);
        }

        mViewCommands.afterApply(showTableOfContentCommand);
    }

    @Override
    public void openSectionScreen(String sectionFilePath) {
        OpenSectionScreenCommand openSectionScreenCommand = new OpenSectionScreenCommand(sectionFilePath);
        // SkipStrategy leaves the queue untouched. With no view attached, the return below drops
        // the call entirely, and a recreated view never reopens the section screen.
        mViewCommands.beforeApply(openSectionScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TableOfContentView view : mViews) {
            view.openSectionScreen(sectionFilePath);
            getCurrentState(view).add(openSectionScreenCommand);
        }

        mViewCommands.afterApply(openSectionScreenCommand);
    }

    @Override
    public void openChapterScreen(String chapterFilePath) {
        OpenChapterScreenCommand openChapterScreenCommand = new OpenChapterScreenCommand(chapterFilePath);
        // Not queued, like openSectionScreen; only views attached right now receive it.
        mViewCommands.beforeApply(openChapterScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TableOfContentView view : mViews) {
            view.openChapterScreen(chapterFilePath);
            getCurrentState(view).add(openChapterScreenCommand);
        }

        mViewCommands.afterApply(openChapterScreenCommand);
    }

    @Override
    public void openBookmark(String articleUniqueId) {
        OpenBookmarkCommand openBookmarkCommand = new OpenBookmarkCommand(articleUniqueId);
        // Not queued either. A bookmark opened while no view is attached is lost rather than
        // delivered later.
        mViewCommands.beforeApply(openBookmarkCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TableOfContentView view : mViews) {
            view.openBookmark(articleUniqueId);
            getCurrentState(view).add(openBookmarkCommand);
        }

        mViewCommands.afterApply(openBookmarkCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        // OneExecutionStateStrategy appends the message to the queue at this point.
        mViewCommands.beforeApply(showErrorCommand);

        // Returning before afterApply leaves the error queued, so the first view to attach shows
        // it once through restoreState.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TableOfContentView view : mViews) {
            view.showError(message);
            getCurrentState(view).add(showErrorCommand);
        }

        // With a view attached, afterApply takes the error off the queue, so it is not shown again
        // on a later reattach.
        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * The strategy here matches the OneExecutionStateStrategy annotation on
     * TableOfContentView.showError.
     */
    public class ShowErrorCommand extends ViewCommand<TableOfContentView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TableOfContentView mvpView) {
            mvpView.showError(message);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Uses SkipStrategy, matching the interface annotation on openBookmark, as do the two other
     * open commands.
     */
    public class OpenBookmarkCommand extends ViewCommand<TableOfContentView> {
        public final String articleUniqueId;

        OpenBookmarkCommand(String articleUniqueId) {
            super("openBookmark", SkipStrategy.class);
            this.articleUniqueId = articleUniqueId;
        }

        @Override
        public void apply(TableOfContentView mvpView) {
            mvpView.openBookmark(articleUniqueId);
            getCurrentState(mvpView).add(this);
        }
    }

    public class OpenChapterScreenCommand extends ViewCommand<TableOfContentView> {
        public final String chapterPath;

        OpenChapterScreenCommand(String chapterPath) {
            super("openChapterScreen", SkipStrategy.class);
            this.chapterPath = chapterPath;
        }

        @Override
        public void apply(TableOfContentView mvpView) {
            mvpView.openChapterScreen(chapterPath);
            getCurrentState(mvpView).add(this);
        }
    }

    public class OpenSectionScreenCommand extends ViewCommand<TableOfContentView> {
        public final String sectionPath;

        OpenSectionScreenCommand(String sectionPath) {
            super("openSectionScreen", SkipStrategy.class);
            this.sectionPath = sectionPath;
        }

        @Override
        public void apply(TableOfContentView mvpView) {
            mvpView.openSectionScreen(sectionPath);
            getCurrentState(mvpView).add(this);
        }
    }

    public class ShowTableOfContentCommand extends ViewCommand<TableOfContentView> {
        /**
         * The list reference is kept as is. A recreated view receives the same list object,
         * including any changes made to it after the call.
         */
        public final List<TocItem> tableOfContents;

        ShowTableOfContentCommand(List<TocItem> tableOfContents) {
            super("showTableOfContent", AddToEndSingleStrategy.class);
            this.tableOfContents = tableOfContents;
        }

        @Override
        public void apply(TableOfContentView mvpView) {
            mvpView.showTableOfContent(tableOfContents);
            getCurrentState(mvpView).add(this);
        }
    }
}
