/*
 * Restores the reader's saved display settings into the footnote view as soon as the presenter is
 * built. The interactor is taken straight from the component rather than field-injected, then
 * executed with a subscriber that forwards each settings value, or the error message, to the view
 * state.
 */
package com.evlerel.core.presentation.mvp.presenters;

import com.evlerel.core.di.FootnotePresenterComponent;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor;
import com.evlerel.core.domain.models.ReadSettings;
import com.evlerel.core.presentation.mvp.views.FootnoteView;
import com.arellomobile.mvp.InjectViewState;

import rx.Subscriber;

@InjectViewState
public class FootnotePresenter extends BasePresenter<FootnoteView> {

    private GetReadSettingsInteractor mGetReadSettingsInteractor;

    public FootnotePresenter(FootnotePresenterComponent footnotePresenterComponent) {
        mGetReadSettingsInteractor = footnotePresenterComponent.getRestoreReadSettingsInteractor();
        restoreReadSettings();
    }

    private void restoreReadSettings() {
        // Completion is ignored; only emitted settings and errors reach the view.
        mGetReadSettingsInteractor.execute(new Subscriber<ReadSettings>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getViewState().showError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(ReadSettings readSettings) {
                getViewState().restoreSettings(readSettings);
            }
        });
    }

}
