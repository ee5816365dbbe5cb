/*
 * Connects AboutActivity to its presenter for the MVP library. It lists a single presenter field,
 * creates the presenter through the activity's providePresenter, and stores the result in the
 * activity's mPresenter field.
 */
package com.evlerel.core.presentation.ui.activities;

import com.evlerel.core.presentation.mvp.presenters.AboutPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity$$PresentersBinder extends PresenterBinder<AboutActivity> {
    
    @Override
    public List<PresenterField<?, ? super AboutActivity>> getPresenterFields() {
        List<PresenterField<?, ? super AboutActivity>> presenters = new ArrayList<>();
        
        presenters.add(new mPresenterBinder());
        
        return presenters;
    }
    
    public class mPresenterBinder extends PresenterField {
        public mPresenterBinder() {
            // Registers a LOCAL presenter of type AboutPresenter; the other two constructor
            // arguments are null.
            super(null, PresenterType.LOCAL, null, AboutPresenter.class);
        }
        
        @Override
        public void setValue(MvpPresenter presenter) {
            ((AboutActivity) AboutActivity$$PresentersBinder.this.mTarget).mPresenter = (AboutPresenter) presenter;
        }
        
        @Override
        public MvpPresenter<?> providePresenter() {
            // Delegates creation to the activity, so the presenter is built with the activity's
            // Dagger component.
            return ((AboutActivity) AboutActivity$$PresentersBinder.this.mTarget).providePresenter();
        }
    }
    
}
