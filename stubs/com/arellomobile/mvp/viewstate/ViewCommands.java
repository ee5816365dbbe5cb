package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Moxy's ViewCommands: the queue of commands a view state replays, kept by each
 * command's strategy.
 */
public class ViewCommands<View extends MvpView> {
    private static final Map<Class<? extends StateStrategy>, StateStrategy> sStrategies = new HashMap<>();

    private final List<ViewCommand<View>> mState = new ArrayList<>();

    public void beforeApply(ViewCommand<View> viewCommand) {
        getStrategy(viewCommand).beforeApply(mState, viewCommand);
    }

    public void afterApply(ViewCommand<View> viewCommand) {
        getStrategy(viewCommand).afterApply(mState, viewCommand);
    }

    public boolean isEmpty() {
        return mState.isEmpty();
    }

    /**
     * Applies, in order, each queued command that this view has not had yet.
     */
    public void reapply(View view, Set<ViewCommand<View>> currentState) {
        for (ViewCommand<View> command : new ArrayList<>(mState)) {
            if (!currentState.contains(command)) {
                command.apply(view);
                afterApply(command);
            }
        }
    }

    private static StateStrategy getStrategy(ViewCommand<?> viewCommand) {
        synchronized (sStrategies) {
            StateStrategy strategy = sStrategies.get(viewCommand.getStrategyType());
            if (strategy == null) {
                try {
                    strategy = viewCommand.getStrategyType().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Can't create " + viewCommand.getStrategyType(), e);
                }
                sStrategies.put(viewCommand.getStrategyType(), strategy);
            }
            return strategy;
        }
    }
}
