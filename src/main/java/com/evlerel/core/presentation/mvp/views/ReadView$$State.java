/*
 * Stands between the presenter and every attached ReadView and keeps a replay queue for views that
 * attach later. Each ReadView method wraps its arguments in a command object and hands it to the
 * queue so the strategy can record it. It then calls the same method on each attached view and
 * marks the command as run for that view. When a view attaches or is recreated, restoreState
 * replays the queued commands that view has not yet run. Every command here uses
 * AddToEndSingleStrategy, so the queue keeps at most one command of each kind, the latest, ordered
 * by when each kind was last called.
 */
package com.evlerel.core.presentation.mvp.views;

import com.evlerel.core.domain.models.ReadSettings;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.Set;

public class ReadView$$State extends MvpViewState<ReadView> implements ReadView {
    /**
     * Holds the commands kept for replay, as filtered by each command's strategy. It outlives the
     * attached views, which is what lets a recreated view be brought back to the last state sent
     * to it.
     */
    private ViewCommands<ReadView> mViewCommands = new ViewCommands<ReadView>();

    @Override
    public void restoreState(ReadView view, Set<ViewCommand<ReadView>> currentState) {
        // Nothing was ever queued, so there is nothing to replay.
        if(mViewCommands.isEmpty()) {
            return;
        }
        // currentState holds the commands this view has already run. reapply skips those and
        // applies the rest in queue order, so a view that stayed attached is not sent the same
        // call twice.
        mViewCommands.reapply(view, currentState);
    }

    @Override
    public void showChapter(String title, String chapterPath) {
        // The command captures the arguments so the call can be replayed later exactly as it was
        // made.
        ShowChapterCommand showChapterCommand = new ShowChapterCommand(title, chapterPath);
        // Recording comes before delivery: the strategy drops any earlier command of this kind and
        // appends this one, so the call is kept even when no view is attached.
        mViewCommands.beforeApply(showChapterCommand);

        // With no view attached the method returns before afterApply. The command stays queued and
        // reaches the next attached view through restoreState.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the call, in the iteration order of mViews.
        for (ReadView view : mViews) {
            view.showChapter(title, chapterPath);
            // Marking the command as run for this view stops a later reapply from sending it to
            // the same view again.
            getCurrentState(view).add(showChapterCommand);
        }

        // Under AddToEndSingleStrategy the command stays in the queue afterwards and remains the
        // one replayed until the next showChapter call replaces it.
        mViewCommands.afterApply(showChapterCommand);
    }

    @Override
    public void restoreSettings(ReadSettings settings) {
        // Same flow as showChapter. Only the latest settings command is kept, so a recreated view
        // receives one restoreSettings call carrying the last object passed in.
        RestoreSettingsCommand restoreSettingsCommand = new RestoreSettingsCommand(settings);
        mViewCommands.beforeApply(restoreSettingsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.restoreSettings(settings);
            getCurrentState(view).add(restoreSettingsCommand);
        }

        mViewCommands.afterApply(restoreSettingsCommand);
    }

    @Override
    public void restoreScrollPosition(int scrollY) {
        // Only the latest position survives: calls with 120 and then 480 leave a single command,
        // so a recreated view is scrolled to 480.
        RestoreScrollPositionCommand restoreScrollPositionCommand = new RestoreScrollPositionCommand(scrollY);
        mViewCommands.beforeApply(restoreScrollPositionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.restoreScrollPosition(scrollY);
            getCurrentState(view).add(restoreScrollPositionCommand);
        }

        mViewCommands.afterApply(restoreScrollPositionCommand);
    }

    @Override
    public void showSearchInput() {
        // Show and hide are separate command kinds, so both can sit in the queue at once and
        // replay runs them in the order of their latest calls.
        ShowSearchInputCommand showSearchInputCommand = new ShowSearchInputCommand();
        mViewCommands.beforeApply(showSearchInputCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.showSearchInput();
            getCurrentState(view).add(showSearchInputCommand);
        }

        mViewCommands.afterApply(showSearchInputCommand);
    }

    @Override
    public void hideSearchInput() {
        // Worked order: showSearchInput then hideSearchInput leaves the queue as show, hide, so
        // replay ends with the input hidden. A later showSearchInput moves show behind hide, and
        // replay ends with it shown.
        HideSearchInputCommand hideSearchInputCommand = new HideSearchInputCommand();
        mViewCommands.beforeApply(hideSearchInputCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.hideSearchInput();
            getCurrentState(view).add(hideSearchInputCommand);
        }

        mViewCommands.afterApply(hideSearchInputCommand);
    }

    @Override
    public void showSearchNavigation() {
        // Paired with hideSearchNavigation the same way as the search input pair: whichever of the
        // two was called last is replayed last.
        ShowSearchNavigationCommand showSearchNavigationCommand = new ShowSearchNavigationCommand();
        mViewCommands.beforeApply(showSearchNavigationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.showSearchNavigation();
            getCurrentState(view).add(showSearchNavigationCommand);
        }

        mViewCommands.afterApply(showSearchNavigationCommand);
    }

    @Override
    public void hideSearchNavigation() {
        HideSearchNavigationCommand hideSearchNavigationCommand = new HideSearchNavigationCommand();
        mViewCommands.beforeApply(hideSearchNavigationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.hideSearchNavigation();
            getCurrentState(view).add(hideSearchNavigationCommand);
        }

        mViewCommands.afterApply(hideSearchNavigationCommand);
    }

    @Override
    public void previousSearchResult() {
        // However many times this is called, one PreviousSearchResultCommand is kept, so a
        // recreated view gets a single previousSearchResult call on replay.
        PreviousSearchResultCommand previousSearchResultCommand = new PreviousSearchResultCommand();
        mViewCommands.beforeApply(previousSearchResultCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.previousSearchResult();
            getCurrentState(view).add(previousSearchResultCommand);
        }

        mViewCommands.afterApply(previousSearchResultCommand);
    }

    @Override
    public void nextSearchResult() {
        // Three calls in a row leave one NextSearchResultCommand in the queue, so replay to a
        // recreated view steps once, not three times.
        NextSearchResultCommand nextSearchResultCommand = new NextSearchResultCommand();
        mViewCommands.beforeApply(nextSearchResultCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.nextSearchResult();
            getCurrentState(view).add(nextSearchResultCommand);
        }

        mViewCommands.afterApply(nextSearchResultCommand);
    }

    @Override
    public void showChapterNavigation() {
        // Paired with closeChapterNavigation: replay applies both in the order of their latest
        // calls, so the later of the two decides the final state.
        ShowChapterNavigationCommand showChapterNavigationCommand = new ShowChapterNavigationCommand();
        mViewCommands.beforeApply(showChapterNavigationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.showChapterNavigation();
            getCurrentState(view).add(showChapterNavigationCommand);
        }

        mViewCommands.afterApply(showChapterNavigationCommand);
    }

    @Override
    public void closeChapterNavigation() {
        CloseChapterNavigationCommand closeChapterNavigationCommand = new CloseChapterNavigationCommand();
        mViewCommands.beforeApply(closeChapterNavigationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.closeChapterNavigation();
            getCurrentState(view).add(closeChapterNavigationCommand);
        }

        mViewCommands.afterApply(closeChapterNavigationCommand);
    }

    @Override
    public void openChapter(String path) {
        // The latest path passed here is kept and sent again to any view that attaches later.
        OpenChapterCommand openChapterCommand = new OpenChapterCommand(path);
        mViewCommands.beforeApply(openChapterCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.openChapter(path);
            getCurrentState(view).add(openChapterCommand);
        }

        mViewCommands.afterApply(openChapterCommand);
    }

    @Override
    public void showError(String message) {
        // Also queued under AddToEndSingleStrategy, so the last message is shown again on each
        // recreated view until another showError call replaces it.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.showError(message);
            getCurrentState(view).add(showErrorCommand);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showFootnote(String content) {
        // Paired with hideFootnote: replay applies show and hide in the order of their latest
        // calls, so the footnote ends up as the most recent of the two left it.
        ShowFootnoteCommand showFootnoteCommand = new ShowFootnoteCommand(content);
        mViewCommands.beforeApply(showFootnoteCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.showFootnote(content);
            getCurrentState(view).add(showFootnoteCommand);
        }

        mViewCommands.afterApply(showFootnoteCommand);
    }

    @Override
    public void hideFootnote() {
        HideFootnoteCommand hideFootnoteCommand = new HideFootnoteCommand();
        mViewCommands.beforeApply(hideFootnoteCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReadView view : mViews) {
            view.hideFootnote();
            getCurrentState(view).add(hideFootnoteCommand);
        }

        mViewCommands.afterApply(hideFootnoteCommand);
    }

    /**
     * Each command class below passes its method name as the tag and AddToEndSingleStrategy as the
     * strategy. Its apply calls the view method with the stored arguments and records itself as
     * run, the same way the public methods do.
     */
    public class HideFootnoteCommand extends ViewCommand<ReadView> {
        HideFootnoteCommand() {
            super("hideFootnote", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.hideFootnote();
            // Recording here keeps reapply from sending hideFootnote to this view a second time.
            getCurrentState(mvpView).add(this);
        }
    }

    public class ShowFootnoteCommand extends ViewCommand<ReadView> {
        /**
         * Stored as given, so the same String reaches every view the command is replayed to.
         */
        public final String content;

        ShowFootnoteCommand(String content) {
            super("showFootnote", AddToEndSingleStrategy.class);
            this.content = content;
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.showFootnote(content);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries the message for replay; its strategy matches the interface-wide
     * AddToEndSingleStrategy.
     */
    public class ShowErrorCommand extends ViewCommand<ReadView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.showError(message);
            getCurrentState(mvpView).add(this);
        }
    }

    public class OpenChapterCommand extends ViewCommand<ReadView> {
        public final String chapterPath;

        OpenChapterCommand(String chapterPath) {
            super("openChapter", AddToEndSingleStrategy.class);
            this.chapterPath = chapterPath;
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.openChapter(chapterPath);
            getCurrentState(mvpView).add(this);
        }
    }

    public class CloseChapterNavigationCommand extends ViewCommand<ReadView> {
        CloseChapterNavigationCommand() {
            super("closeChapterNavigation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.closeChapterNavigation();
            getCurrentState(mvpView).add(this);
        }
    }

    public class ShowChapterNavigationCommand extends ViewCommand<ReadView> {
        ShowChapterNavigationCommand() {
            super("showChapterNavigation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.showChapterNavigation();
            getCurrentState(mvpView).add(this);
        }
    }

    public class NextSearchResultCommand extends ViewCommand<ReadView> {
        NextSearchResultCommand() {
            super("nextSearchResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.nextSearchResult();
            getCurrentState(mvpView).add(this);
        }
    }

    public class PreviousSearchResultCommand extends ViewCommand<ReadView> {
        PreviousSearchResultCommand() {
            super("previousSearchResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.previousSearchResult();
            getCurrentState(mvpView).add(this);
        }
    }

    public class HideSearchNavigationCommand extends ViewCommand<ReadView> {
        HideSearchNavigationCommand() {
            super("hideSearchNavigation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.hideSearchNavigation();
            getCurrentState(mvpView).add(this);
        }
    }

    public class ShowSearchNavigationCommand extends ViewCommand<ReadView> {
        ShowSearchNavigationCommand() {
            super("showSearchNavigation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.showSearchNavigation();
            getCurrentState(mvpView).add(this);
        }
    }

    public class HideSearchInputCommand extends ViewCommand<ReadView> {
        HideSearchInputCommand() {
            super("hideSearchInput", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.hideSearchInput();
            getCurrentState(mvpView).add(this);
        }
    }

    public class ShowSearchInputCommand extends ViewCommand<ReadView> {
        ShowSearchInputCommand() {
            super("showSearchInput", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.showSearchInput();
            getCurrentState(mvpView).add(this);
        }
    }

    public class RestoreScrollPositionCommand extends ViewCommand<ReadView> {
        /**
         * Stored exactly as passed to restoreScrollPosition, with no range check here.
         */
        public final int scrollPosition;

        RestoreScrollPositionCommand(int scrollPosition) {
            super("restoreScrollPosition", AddToEndSingleStrategy.class);
            this.scrollPosition = scrollPosition;
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.restoreScrollPosition(scrollPosition);
            getCurrentState(mvpView).add(this);
        }
    }

    public class RestoreSettingsCommand extends ViewCommand<ReadView> {
        /**
         * Holds the caller's object itself rather than a copy. If that object is changed after the
         * call, replay passes the changed object.
         */
        public final ReadSettings readSettings;

        RestoreSettingsCommand(ReadSettings readSettings) {
            super("restoreSettings", AddToEndSingleStrategy.class);
            this.readSettings = readSettings;
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.restoreSettings(readSettings);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Replayed with both values as they were passed to showChapter, title first and path second.
     */
    public class ShowChapterCommand extends ViewCommand<ReadView> {
        public final String chapterTitle;

        public final String chapterFilePath;

        ShowChapterCommand(String chapterTitle, String chapterFilePath) {
            super("showChapter", AddToEndSingleStrategy.class);
            this.chapterTitle = chapterTitle;
            this.chapterFilePath = chapterFilePath;
        }

        @Override
        public void apply(ReadView mvpView) {
            // Reached through reapply when a view attaches; recording the command afterwards
            // prevents a second replay to the same view.
            mvpView.showChapter(chapterTitle, chapterFilePath);
            getCurrentState(mvpView).add(this);
        }
    }
}
