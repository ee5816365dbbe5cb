/*
 * Reads app settings from AppPreferences and packs them into an AppSettings model; the interactor
 * takes no input. The job and UI schedulers go to the Interactor base class.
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

public class GetAppSettingsInteractor extends Interactor<Void, AppSettings> {

    private AppPreferences mAppPreferences;

    @Inject
    public GetAppSettingsInteractor(@Named(JOB) Scheduler jobScheduler,
                                    @Named(UI) Scheduler uiScheduler,
                                    AppPreferences appPreferences) {
        super(jobScheduler, uiScheduler);
        this.mAppPreferences = appPreferences;
    }

    @Override
    protected Observable<AppSettings> buildObservable(Void unused) {
        // fromCallable defers reading the preferences until subscription, so the read happens on
        // the thread the subscription runs on, not when the observable is built. Only the status
        // bar flag is copied, and other AppSettings fields keep their defaults.
        return Observable.fromCallable(() -> {
            final AppSettings readSettings = new AppSettings();
            readSettings.setShowStatusBar(mAppPreferences.isShowStatusBar());
            return readSettings;
        });
    }

}
