/*
 * Dagger component that borrows ApplicationComponent's bindings to fill the injectable fields of
 * an AboutPresenter.
 */
package com.evlerel.core.di;

import com.evlerel.core.di.scopes.Presenter;
import com.evlerel.core.presentation.mvp.presenters.AboutPresenter;

import dagger.Component;

@Presenter
@Component(dependencies = ApplicationComponent.class)
public interface AboutPresenterComponent {
  void inject(AboutPresenter activity);
}
