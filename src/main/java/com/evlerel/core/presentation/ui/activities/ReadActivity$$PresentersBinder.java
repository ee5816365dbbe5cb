/*
 * Binds ReadPresenter to ReadActivity for the arellomobile MVP library. getPresenterFields returns
 * one LOCAL presenter field: its providePresenter asks the activity's own factory method for the
 * instance, and setValue writes the result into the activity's mPresenter.
 */
package com.evlerel.core.presentation.ui.activities;

import com.evlerel.core.presentation.mvp.presenters.ReadPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ReadActivity$$PresentersBinder extends PresenterBinder<ReadActivity> {
	 @Override
  public List<PresenterField<?, ? super ReadActivity>> getPresenterFields() {
    List<PresenterField<?, ? super ReadActivity>> presenters = new ArrayList<PresenterField<?, ? super ReadActivity>>();
		presenters.add(new mPresenterBinder());
    return presenters;
  }

public class mPresenterBinder extends PresenterField {

			public mPresenterBinder() {
				// Null tag and null presenter id with LOCAL type; ReadPresenter.class names the
				// presenter this field holds.
				super(null, PresenterType.LOCAL, null, ReadPresenter.class);
			}

			@Override
		  public void setValue(MvpPresenter presenter) {
				((ReadActivity) ReadActivity$$PresentersBinder.this.mTarget).mPresenter = (ReadPresenter) presenter;
			}

			@Override
		  public MvpPresenter<?> providePresenter() {
				return ((ReadActivity) ReadActivity$$PresentersBinder.this.mTarget).providePresenter();
			}
	}
 }
