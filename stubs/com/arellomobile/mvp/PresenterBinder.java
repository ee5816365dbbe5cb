package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

/**
 * Stand-in for Moxy's PresenterBinder: the generated {@code <view>$$PresentersBinder} lists the
 * presenter fields of its target.
 */
public abstract class PresenterBinder<PresentersContainer> {
    protected PresentersContainer mTarget;

    public void setTarget(PresentersContainer target) {
        mTarget = target;
    }

    public abstract List<PresenterField<?, ? super PresentersContainer>> getPresenterFields();
}
