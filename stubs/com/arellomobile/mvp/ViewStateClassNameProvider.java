package com.arellomobile.mvp;

/**
 * Stand-in for Moxy's ViewStateClassNameProvider: names the view state class of one presenter.
 */
public abstract class ViewStateClassNameProvider {
    private final String mViewStateClassName;

    protected ViewStateClassNameProvider(String viewStateClassName) {
        mViewStateClassName = viewStateClassName;
    }

    public String getViewStateClassName() {
        return mViewStateClassName;
    }
}
