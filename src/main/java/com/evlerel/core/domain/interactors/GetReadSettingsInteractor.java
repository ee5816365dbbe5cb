/*
 * Reads the stored reading preferences into a ReadSettings model, as an Interactor that takes no
 * input. The job and UI schedulers are handed unchanged to the Interactor base class.
 */
package com.evlerel.core.domain.interactors;

import com.evlerel.core.data.repository.ReadPreferences;
import com.evlerel.core.domain.models.ReadSettings;
import com.evlerel.core.viper.Interactor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

import static com.evlerel.core.di.modules.ApplicationModule.JOB;
import static com.evlerel.core.di.modules.ApplicationModule.UI;

@SuppressWarnings("SpellCheckingInspection")
public class GetReadSettingsInteractor extends Interactor<Void, ReadSettings> {
    private ReadPreferences mReadPreferences;

    @Inject
    public GetReadSettingsInteractor(@Named(JOB) Scheduler jobScheduler,
                                     @Named(UI) Scheduler uiScheduler,
                                     ReadPreferences readPreferences) {
        super(jobScheduler, uiScheduler);
        mReadPreferences = readPreferences;
    }

    @Override
    protected Observable<ReadSettings> buildObservable(Void noParam) {
        // fromCallable defers the six preference reads until subscription. Each subscriber
        // therefore gets a new ReadSettings snapshot taken at that moment, and an exception from
        // any getter is delivered to onError rather than thrown to the caller.
        return Observable.fromCallable(() -> {
            ReadSettings readSettings = new ReadSettings();
            readSettings.setFontSize(mReadPreferences.getFontSize());
            readSettings.setPaddingSize(mReadPreferences.getPaddingSize());
            readSettings.setTextTheme(mReadPreferences.getTextTheme());
            readSettings.setTextAlignment(mReadPreferences.getTextAlignment());
            readSettings.setBookmarkChapterTocPath(mReadPreferences.getBookmarkChapterTocPath());
            readSettings.setBookmarkScrollPosition(mReadPreferences.getBookmarkScrollPosition());
            return readSettings;
        });
    }
}
