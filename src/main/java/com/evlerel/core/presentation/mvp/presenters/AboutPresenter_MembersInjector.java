/*
 * Fills AboutPresenter's package-visible interactor field from a provider, either through an
 * instance built by create or through the static single-field method.
 */
package com.evlerel.core.presentation.mvp.presenters;

import com.evlerel.core.domain.interactors.GetBookFromAssetsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<GetBookFromAssetsInteractor> mGetBookFromAssetsInteractorProvider;

  public AboutPresenter_MembersInjector(
      Provider<GetBookFromAssetsInteractor> mGetBookFromAssetsInteractorProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert mGetBookFromAssetsInteractorProvider != null;
    this.mGetBookFromAssetsInteractorProvider = mGetBookFromAssetsInteractorProvider;
  }

  public static MembersInjector<AboutPresenter> create(
      Provider<GetBookFromAssetsInteractor> mGetBookFromAssetsInteractorProvider) {
    return new AboutPresenter_MembersInjector(mGetBookFromAssetsInteractorProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so each presenter receives whatever the provider returns at
    // that moment, shared or new.
    instance.mGetBookFromAssetsInteractor = mGetBookFromAssetsInteractorProvider.get();
  }

  public static void injectMGetBookFromAssetsInteractor(AboutPresenter instance,
      Provider<GetBookFromAssetsInteractor> mGetBookFromAssetsInteractorProvider) {
    instance.mGetBookFromAssetsInteractor = mGetBookFromAssetsInteractorProvider.get();
  }
}
