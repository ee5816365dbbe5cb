/*
 * Connects FootnoteDialogFragment to its FootnotePresenter through Moxy's PresenterBinder by
 * reporting a single presenter field. That field asks the fragment for a new presenter and writes
 * the presenter it is given into the fragment's mPresenter.
 */
package com.evlerel.core.presentation.ui.fragments;

import com.evlerel.core.presentation.mvp.presenters.FootnotePresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FootnoteDialogFragment$$PresentersBinder extends PresenterBinder<FootnoteDialogFragment> {

    @Override
    public List<PresenterField<?, ? super FootnoteDialogFragment>> getPresenterFields() {
        List<PresenterField<?, ? super FootnoteDialogFragment>> presenters = new ArrayList<>();
        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField {

        public mPresenterBinder() {
            // Passes null for tag and id, PresenterType.LOCAL as the scope, and
            // FootnotePresenter.class as the presenter type.
            super(null,
                    PresenterType.LOCAL,
                    null, FootnotePresenter.class);
        }

        @Override
        public void setValue(MvpPresenter presenter) {
            ((FootnoteDialogFragment) FootnoteDialogFragment$$PresentersBinder.this.mTarget).mPresenter = (FootnotePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter() {
            // Delegates to the fragment's @ProvidePresenter method, which builds the presenter
            // from a Dagger component.
            return ((FootnoteDialogFragment) FootnoteDialogFragment$$PresentersBinder.this.mTarget).providePresenter();
        }
    }
}
