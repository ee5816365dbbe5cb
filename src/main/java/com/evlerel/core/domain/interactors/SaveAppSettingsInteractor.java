/*
 * Persists an AppSettings model into AppPreferences, as an Interactor that produces no data. The
 * job and UI schedulers pass straight to the Interactor base class.
 */
package com.evlerel.core.domain.interactors;

import com.evlerel.core.data.repository.AppPreferences;
import com.evlerel.core.domain.models.AppSettings;
import com.evlerel.core.viper.Interactor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

import static com.evlerel.core.di.modules.ApplicationModule.JOB;
import static com.evlerel.core.di.modules.ApplicationModule.UI;

public class SaveAppSettingsInteractor extends Interactor<AppSettings, Void> {
    private AppPreferences mAppPreferences;

    @Inject
    public SaveAppSettingsInteractor(@Named(JOB) Scheduler jobScheduler,
                                     @Named(UI) Scheduler uiScheduler,
                                     AppPreferences appPreferences) {
        super(jobScheduler, uiScheduler);
        mAppPreferences = appPreferences;
    }

    @Override
    protected Observable<Void> buildObservable(AppSettings settings) {
        // Nothing is written until subscription, and every new subscription writes again. Only the
        // status-bar flag is copied from the model. Returning null makes the Observable emit one
        // null Void item and then complete.
        return Observable.fromCallable(() -> {
            mAppPreferences.setShowStatusBar(settings.isShowStatusBar());
            return null;
        });
    }
}
