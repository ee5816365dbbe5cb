/*
 * Fills the two @Inject fields of TableOfContentPresenter from Dagger providers. The presenter's
 * component calls injectMembers on an already constructed presenter, which pulls one instance from
 * each provider. The static helpers each set a single field. Writing the fields directly works
 * because they are package-private and this class shares their package.
 */
package com.evlerel.core.presentation.mvp.presenters;

import com.evlerel.core.domain.interactors.GetCurrentBookInteractor;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TableOfContentPresenter_MembersInjector implements MembersInjector<TableOfContentPresenter> {
  private final Provider<GetReadSettingsInteractor> mGetReadSettingsInteractorProvider;
  private final Provider<GetCurrentBookInteractor> mGetCurrentBookInteractorProvider;

  public TableOfContentPresenter_MembersInjector(Provider<GetReadSettingsInteractor> mGetReadSettingsInteractorProvider, Provider<GetCurrentBookInteractor> mGetCurrentBookInteractorProvider) {  
    // Asserts run only when assertions are enabled; otherwise a null provider first fails with a
    // NullPointerException when injectMembers calls get.
    assert mGetReadSettingsInteractorProvider != null;
    this.mGetReadSettingsInteractorProvider = mGetReadSettingsInteractorProvider;
    assert mGetCurrentBookInteractorProvider != null;
    this.mGetCurrentBookInteractorProvider = mGetCurrentBookInteractorProvider;
  }

  public static MembersInjector<TableOfContentPresenter> create(Provider<GetReadSettingsInteractor> mGetReadSettingsInteractorProvider, Provider<GetCurrentBookInteractor> mGetCurrentBookInteractorProvider) {  
      return new TableOfContentPresenter_MembersInjector(mGetReadSettingsInteractorProvider, mGetCurrentBookInteractorProvider);
  }

  @Override
  public void injectMembers(TableOfContentPresenter instance) {  
    // A null presenter fails at once with an explicit message rather than on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether two presenters share an interactor depends on
    // the provider.
    instance.mGetReadSettingsInteractor = mGetReadSettingsInteractorProvider.get();
    instance.mGetCurrentBookInteractor = mGetCurrentBookInteractorProvider.get();
  }

  public static void injectMGetReadSettingsInteractor(TableOfContentPresenter instance, Provider<GetReadSettingsInteractor> mGetReadSettingsInteractorProvider) {
    instance.mGetReadSettingsInteractor = mGetReadSettingsInteractorProvider.get();
  }

  public static void injectMGetCurrentBookInteractor(TableOfContentPresenter instance, Provider<GetCurrentBookInteractor> mGetCurrentBookInteractorProvider) {
    instance.mGetCurrentBookInteractor = mGetCurrentBookInteractorProvider.get();
  }
}
