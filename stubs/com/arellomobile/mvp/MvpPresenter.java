package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Stand-in for Moxy's MvpPresenter: owns a view state, made in the constructor from the class that
 * {@code <presenter class>$$ViewStateClassNameProvider} names, and hands views to it.
 */
public abstract class MvpPresenter<View extends MvpView> {
    private final MvpViewState<View> mViewState;

    @SuppressWarnings("unchecked")
    public MvpPresenter() {
        try {
            ViewStateClassNameProvider provider = (ViewStateClassNameProvider) Class
                    .forName(getClass().getName() + "$$ViewStateClassNameProvider").newInstance();
            mViewState = (MvpViewState<View>) Class.forName(provider.getViewStateClassName()).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No view state for " + getClass().getName(), e);
        }
    }

    public View getViewState() {
        return (View) mViewState;
    }

    public void attachView(View view) {
        mViewState.attachView(view);
    }

    public void detachView(View view) {
        mViewState.detachView(view);
    }

    public void onDestroy() {
    }
}
