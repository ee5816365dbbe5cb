/*
 * Collects the subscriptions that subclasses add into one CompositeSubscription and unsubscribes
 * all of them in onDestroy, after the superclass's teardown. Once a CompositeSubscription is
 * unsubscribed, it also unsubscribes any subscription added to it later straight away.
 */
package com.evlerel.core.presentation.mvp.presenters;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the presenter's subscriptions and ends them when the presenter is destroyed.
 */
public class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSubscriptions.unsubscribe();
    }
}
