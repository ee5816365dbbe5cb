/*
 * Declares the presenter-scoped component, built on ApplicationComponent, that injects a
 * TableOfContentPresenter; DaggerTableOfContentPresenterComponent implements it.
 */
package com.evlerel.core.di;

import com.evlerel.core.di.scopes.Presenter;
import com.evlerel.core.presentation.mvp.presenters.TableOfContentPresenter;

import dagger.Component;

@Presenter
@Component(dependencies = ApplicationComponent.class)
public interface TableOfContentPresenterComponent {
    void inject(TableOfContentPresenter tableOfContentPresenter);
}
