package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

/**
 * Stand-in for Moxy's AddToEndSingleStrategy: keeps only the latest command of each class, at the end
 * of the queue.
 */
public class AddToEndSingleStrategy implements StateStrategy {
    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        Class<?> commandClass = incomingCommand.getClass();
        for (int i = currentState.size() - 1; i >= 0; i--) {
            if (currentState.get(i).getClass() == commandClass) {
                currentState.remove(i);
            }
        }
        currentState.add(incomingCommand);
    }

    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }
}
