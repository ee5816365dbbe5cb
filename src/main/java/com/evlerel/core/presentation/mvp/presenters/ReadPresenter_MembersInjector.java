/*
 * Fills ReadPresenter's three package-visible interactor fields from providers, either all at once
 * through an instance built by create or one field at a time through the static methods. Each
 * field assignment calls the matching provider's get() at that moment.
 */
package com.evlerel.core.presentation.mvp.presenters;

import com.evlerel.core.domain.interactors.GetCurrentBookInteractor;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor;
import com.evlerel.core.domain.interactors.SaveReadSettingsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadPresenter_MembersInjector implements MembersInjector<ReadPresenter> {
  /**
   * One provider per injected field, kept in the same order as the assignments in injectMembers.
   */
  private final Provider<GetCurrentBookInteractor> mGetCurrentBookInteractorProvider;

  private final Provider<GetReadSettingsInteractor> mGetReadSettingsInteractorProvider;

  private final Provider<SaveReadSettingsInteractor> mSaveReadSettingsInteractorProvider;

  public ReadPresenter_MembersInjector(
      Provider<GetCurrentBookInteractor> mGetCurrentBookInteractorProvider,
      Provider<GetReadSettingsInteractor> mGetReadSettingsInteractorProvider,
      Provider<SaveReadSettingsInteractor> mSaveReadSettingsInteractorProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // kept and fails on its first get().
    assert mGetCurrentBookInteractorProvider != null;
    this.mGetCurrentBookInteractorProvider = mGetCurrentBookInteractorProvider;
    assert mGetReadSettingsInteractorProvider != null;
    this.mGetReadSettingsInteractorProvider = mGetReadSettingsInteractorProvider;
    assert mSaveReadSettingsInteractorProvider != null;
    this.mSaveReadSettingsInteractorProvider = mSaveReadSettingsInteractorProvider;
  }

  public static MembersInjector<ReadPresenter> create(
      Provider<GetCurrentBookInteractor> mGetCurrentBookInteractorProvider,
      Provider<GetReadSettingsInteractor> mGetReadSettingsInteractorProvider,
      Provider<SaveReadSettingsInteractor> mSaveReadSettingsInteractorProvider) {
    return new ReadPresenter_MembersInjector(
        mGetCurrentBookInteractorProvider,
        mGetReadSettingsInteractorProvider,
        mSaveReadSettingsInteractorProvider);
  }

  @Override
  public void injectMembers(ReadPresenter instance) {
    // Rejects a null target with a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in order: current book, settings loader, then settings saver; a provider
    // that throws leaves the later fields unset.
    instance.mGetCurrentBookInteractor = mGetCurrentBookInteractorProvider.get();
    instance.mGetReadSettingsInteractor = mGetReadSettingsInteractorProvider.get();
    instance.mSaveReadSettingsInteractor = mSaveReadSettingsInteractorProvider.get();
  }

  /**
   * Static: uses the provider passed in and sets just this one field, leaving the other two
   * unchanged.
   */
  public static void injectMGetCurrentBookInteractor(ReadPresenter instance,
      Provider<GetCurrentBookInteractor> mGetCurrentBookInteractorProvider) {
    instance.mGetCurrentBookInteractor = mGetCurrentBookInteractorProvider.get();
  }

  public static void injectMGetReadSettingsInteractor(ReadPresenter instance,
      Provider<GetReadSettingsInteractor> mGetReadSettingsInteractorProvider) {
    instance.mGetReadSettingsInteractor = mGetReadSettingsInteractorProvider.get();
  }

  public static void injectMSaveReadSettingsInteractor(ReadPresenter instance,
      Provider<SaveReadSettingsInteractor> mSaveReadSettingsInteractorProvider) {
    instance.mSaveReadSettingsInteractor = mSaveReadSettingsInteractorProvider.get();
  }
}
