package com.evlerel.core.viper;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

/**
 * Base of the use cases: the work of buildObservable runs on the job scheduler and its result is
 * delivered on the UI scheduler.
 *
 * @param <P> the parameter of the use case
 * @param <R> the result of the use case
 */
public abstract class Interactor<P, R> {

    private final Scheduler mJobScheduler;
    private final Scheduler mUiScheduler;

    public Interactor(Scheduler jobScheduler, Scheduler uiScheduler) {
        mJobScheduler = jobScheduler;
        mUiScheduler = uiScheduler;
    }

    protected abstract Observable<R> buildObservable(P parameter);

    public Observable<R> getObservable() {
        return getObservable(null);
    }

    public Observable<R> getObservable(P parameter) {
        return buildObservable(parameter)
                .subscribeOn(mJobScheduler)
                .observeOn(mUiScheduler);
    }

    public Subscription execute(Subscriber<? super R> subscriber) {
        return execute(null, subscriber);
    }

    public Subscription execute(P parameter, Subscriber<? super R> subscriber) {
        return getObservable(parameter).subscribe(subscriber);
    }
}
