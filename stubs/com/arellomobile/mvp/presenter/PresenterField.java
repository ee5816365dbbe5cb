package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

/**
 * Stand-in for Moxy's PresenterField: one presenter field of a view, which makes its presenter and
 * sets it.
 */
public abstract class PresenterField<Presenter extends MvpPresenter, PresentersContainer> {
    protected PresenterField(String tag, PresenterType presenterType, String presenterId,
                             Class<? extends MvpPresenter> presenterClass) {
        // Every presenter here is LOCAL and made through providePresenter(), so none of these is kept.
    }

    public abstract void setValue(Presenter presenter);

    public abstract Presenter providePresenter();
}
