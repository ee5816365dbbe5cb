/*
 * Records calls on AboutView so they can be replayed on views that attach later. showBookInfo
 * stores a command in mViewCommands, forwards the call to each attached view and notes it in that
 * view's current state. restoreState replays the stored commands onto a newly attached view.
 */
package com.evlerel.core.presentation.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.Set;

public class AboutView$$State extends MvpViewState<AboutView> implements AboutView  {

  private ViewCommands<AboutView> mViewCommands = new ViewCommands<AboutView>();

  @Override
  public void restoreState(AboutView view, Set<ViewCommand<AboutView>> currentState) {
    if (!mViewCommands.isEmpty()) {
      mViewCommands.reapply(view, currentState);
    }
  }

  @Override
  public void showBookInfo(String bookName, String bookDescripton) {
    ShowBookInfoCommand showBookInfoCommand = new ShowBookInfoCommand(bookName, bookDescripton);

    // beforeApply runs even when no view is attached, so the command is kept for the next attach.
    mViewCommands.beforeApply(showBookInfoCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (AboutView view : mViews) {
        view.showBookInfo(bookName, bookDescripton);
        getCurrentState(view).add(showBookInfoCommand);
      }

      // afterApply runs only when at least one view received the call.
      mViewCommands.afterApply(showBookInfoCommand);
    }
  }

  public class ShowBookInfoCommand extends ViewCommand<AboutView> {
    public final String bookName;

    public final String bookDescripton;

    ShowBookInfoCommand(String bookName, String bookDescripton) {
      // AddToEndSingleStrategy keeps only the latest command of this type, so replay shows the
      // most recent book info.
      super("showBookInfo", AddToEndSingleStrategy.class);
      this.bookName = bookName;
      this.bookDescripton = bookDescripton;
    }

    @Override
    public void apply(AboutView mvpView) {
      mvpView.showBookInfo(bookName, bookDescripton);
      getCurrentState(mvpView).add(this);
    }
  }
}
