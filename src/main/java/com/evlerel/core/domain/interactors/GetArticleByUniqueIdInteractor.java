/*
 * Looks up one chapter from the string it is given, passing that string straight to
 * IBookRepository.getChapterByPath. The job and UI schedulers go to the Interactor base class.
 */
package com.evlerel.core.domain.interactors;

import com.evlerel.anblibrary.model.ChapterItem;
import com.evlerel.core.domain.repository.IBookRepository;
import com.evlerel.core.viper.Interactor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

import static com.evlerel.core.di.modules.ApplicationModule.JOB;
import static com.evlerel.core.di.modules.ApplicationModule.UI;

public class GetArticleByUniqueIdInteractor extends Interactor<String, ChapterItem> {

    private IBookRepository mReedbokRepository;

    @Inject
    public GetArticleByUniqueIdInteractor(@Named(JOB) Scheduler jobScheduler,
                                          @Named(UI) Scheduler uiScheduler,
                                          IBookRepository reedbokRepository) {
        super(jobScheduler, uiScheduler);
        this.mReedbokRepository = reedbokRepository;
    }

    @Override
    protected Observable<ChapterItem> buildObservable(String chapterUniqueId) {
        // The string reaches the repository unchanged. There is no null or empty check here, so
        // those cases, and ids with no matching chapter, are left to getChapterByPath.
        return mReedbokRepository.getChapterByPath(chapterUniqueId);
    }

}
