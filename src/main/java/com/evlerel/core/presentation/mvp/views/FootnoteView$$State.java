/*
 * Buffers calls on FootnoteView for replay, and both methods do it the same way. Each builds a
 * command and passes it to mViewCommands.beforeApply. It then forwards the call to each attached
 * view while logging it in that view's current state, and finally calls afterApply. restoreState
 * replays the buffer to a view that attaches. Error and settings commands are held apart, each
 * keeping only its latest call.
 */
package com.evlerel.core.presentation.mvp.views;

import com.evlerel.core.domain.models.ReadSettings;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.Set;

public class FootnoteView$$State extends MvpViewState<FootnoteView> implements FootnoteView  {

  private ViewCommands<FootnoteView> mViewCommands = new ViewCommands<FootnoteView>();

  @Override
  public void restoreState(FootnoteView view, Set<ViewCommand<FootnoteView>> currentState) {
    // An empty buffer skips replay, so a fresh view receives nothing until a call arrives.
    if (!mViewCommands.isEmpty()) {
      mViewCommands.reapply(view, currentState);
    }
  }

  @Override
  public void restoreSettings(ReadSettings readSettings) {
    RestoreSettingsCommand restoreSettingsCommand = new RestoreSettingsCommand(readSettings);

    mViewCommands.beforeApply(restoreSettingsCommand);

    // With no views attached, the command is still queued by beforeApply and reaches the next view
    // through restoreState.
    if (mViews != null && !mViews.isEmpty()) {
      for (FootnoteView view : mViews) {
        view.restoreSettings(readSettings);
        getCurrentState(view).add(restoreSettingsCommand);
      }

      mViewCommands.afterApply(restoreSettingsCommand);
    }
  }

  @Override
  public void showError(String message) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);

    mViewCommands.beforeApply(showErrorCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (FootnoteView view : mViews) {
        view.showError(message);
        getCurrentState(view).add(showErrorCommand);
      }

      mViewCommands.afterApply(showErrorCommand);
    }
  }

  public class ShowErrorCommand extends ViewCommand<FootnoteView> {
    public final String message;

    ShowErrorCommand(String message) {
      // AddToEndSingleStrategy drops an earlier ShowErrorCommand, so only the latest error is
      // replayed, independent of settings commands.
      super("showError", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(FootnoteView mvpView) {
      mvpView.showError(message);
      getCurrentState(mvpView).add(this);
    }
  }

  public class RestoreSettingsCommand extends ViewCommand<FootnoteView> {
    public final ReadSettings readSettings;

    RestoreSettingsCommand(ReadSettings readSettings) {
      // The ReadSettings reference is stored as given and replayed later, so replay passes that
      // same object.
      super("restoreSettings", AddToEndSingleStrategy.class);
      this.readSettings = readSettings;
    }

    @Override
    public void apply(FootnoteView mvpView) {
      mvpView.restoreSettings(readSettings);
      getCurrentState(mvpView).add(this);
    }
  }
}
