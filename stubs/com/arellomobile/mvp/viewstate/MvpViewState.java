package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for Moxy's MvpViewState: forwards calls to the attached views and replays the queued
 * ones to a view that attaches, each view getting a command once.
 */
public abstract class MvpViewState<View extends MvpView> {
    protected Set<View> mViews = new LinkedHashSet<>();
    private final Map<View, Set<ViewCommand<View>>> mViewStates = new WeakHashMap<>();

    protected abstract void restoreState(View view, Set<ViewCommand<View>> currentState);

    public void attachView(View view) {
        if (!mViews.add(view)) {
            return;
        }
        restoreState(view, getCurrentState(view));
    }

    public void detachView(View view) {
        mViews.remove(view);
    }

    protected Set<ViewCommand<View>> getCurrentState(View view) {
        Set<ViewCommand<View>> currentState = mViewStates.get(view);
        if (currentState == null) {
            currentState = new HashSet<>();
            mViewStates.put(view, currentState);
        }
        return currentState;
    }
}
