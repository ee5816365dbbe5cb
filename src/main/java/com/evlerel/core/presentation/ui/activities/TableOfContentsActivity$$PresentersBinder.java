/*
 * Connects TableOfContentsActivity to its presenter for the MVP library. It registers a single
 * LOCAL presenter field of type TableOfContentPresenter, which is created by the activity's
 * providePresenter and assigned to its mPresenter field.
 */
package com.evlerel.core.presentation.ui.activities;

import com.evlerel.core.presentation.mvp.presenters.TableOfContentPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TableOfContentsActivity$$PresentersBinder extends PresenterBinder<TableOfContentsActivity> {
    
    @Override
    public List<PresenterField<?, ? super TableOfContentsActivity>> getPresenterFields() {
        List<PresenterField<?, ? super TableOfContentsActivity>> presenters = new ArrayList<>();
        
        presenters.add(new mPresenterBinder());
        
        return presenters;
    }
    
    public class mPresenterBinder extends PresenterField {
        public mPresenterBinder() {
            // The first and third constructor arguments are null; only the LOCAL type and the
            // presenter class are given.
            super(null, PresenterType.LOCAL, null, TableOfContentPresenter.class);
        }
        
        @Override
        public void setValue(MvpPresenter presenter) {
            ((TableOfContentsActivity) TableOfContentsActivity$$PresentersBinder.this.mTarget).mPresenter = (TableOfContentPresenter) presenter;
        }
        
        @Override
        public MvpPresenter<?> providePresenter() {
            // Creation goes through the activity, so the presenter receives the section path from
            // the launching intent.
            return ((TableOfContentsActivity) TableOfContentsActivity$$PresentersBinder.this.mTarget).providePresenter();
        }
    }
    
}
