package com.arellomobile.mvp;

/**
 * Stand-in for Moxy's MvpView (com.arellomobile:moxy): the marker of a view that a presenter drives.
 */
public interface MvpView {
}
