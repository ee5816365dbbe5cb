/*
 * Declares a presenter-scoped component, built on ApplicationComponent, whose inject() fills a
 * ReadPresenter's injected members.
 */
package com.evlerel.core.di;

import com.evlerel.core.di.scopes.Presenter;
import com.evlerel.core.presentation.mvp.presenters.ReadPresenter;

import dagger.Component;

@Presenter
@Component(dependencies = ApplicationComponent.class)
public interface ReadPresenterComponent {
    void inject(ReadPresenter readPresenter);
}
