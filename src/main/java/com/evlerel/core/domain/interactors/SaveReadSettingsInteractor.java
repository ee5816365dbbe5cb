/*
 * Saves a ReadSettings model into ReadPreferences, as an Interactor with no result value. It is
 * the write counterpart of the interactor that reads the same six preferences, and it hands the
 * job and UI schedulers to the Interactor base class.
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
public class SaveReadSettingsInteractor extends Interactor<ReadSettings, Void> {
    private ReadPreferences mReadPreferences;

    @Inject
    public SaveReadSettingsInteractor(@Named(JOB) Scheduler jobScheduler,
                                      @Named(UI) Scheduler uiScheduler,
                                      ReadPreferences readPreferences) {
        super(jobScheduler, uiScheduler);
        mReadPreferences = readPreferences;
    }

    @Override
    protected Observable<Void> buildObservable(ReadSettings settings) {
        // All writes happen on subscription, once per subscription, in this fixed order. If a
        // setter throws, the values already written stay saved, the later ones are skipped, and
        // the error goes to onError. A null settings argument likewise fails only here, not when
        // the Observable is built.
        return Observable.fromCallable(() -> {
            mReadPreferences.setFontSize(settings.getFontSize());
            mReadPreferences.setPaddingSize(settings.getPaddingSize());
            mReadPreferences.setTextTheme(settings.getTextTheme());
            mReadPreferences.setTextAlignment(settings.getTextAlignment());
            mReadPreferences.setBookmarkChapterTocPath(settings.getBookmarkChapterTocPath());
            mReadPreferences.setBookmarkScrollPosition(settings.getBookmarkScrollPosition());
            // The null return is emitted as the single Void item, and completion follows it.
            return null;
        });
    }
}
