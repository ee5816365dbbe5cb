/*
 * Declares a presenter-scoped component, built on ApplicationComponent, that hands callers a
 * GetReadSettingsInteractor from its graph.
 */
package com.evlerel.core.di;

import com.evlerel.core.di.scopes.Presenter;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor;

import dagger.Component;

@Presenter
@Component(dependencies = ApplicationComponent.class)
public interface FootnotePresenterComponent {
  GetReadSettingsInteractor getRestoreReadSettingsInteractor();
}
