package com.arellomobile.mvp.presenter;

/**
 * Stand-in for Moxy's PresenterType: LOCAL presenters live as long as their view's screen.
 */
public enum PresenterType {
    LOCAL
}
