/*
 * App-wide Dagger graph built from AndroidModule and ApplicationModule, exposing the book
 * repository, two schedulers told apart by the JOB and UI qualifiers, and two preference stores.
 * Presenter components list it as a dependency and can use only what these methods expose.
 */
package com.evlerel.core.di;

import com.evlerel.core.data.repository.AppPreferences;
import com.evlerel.core.data.repository.ReadPreferences;
import com.evlerel.core.di.modules.AndroidModule;
import com.evlerel.core.di.modules.ApplicationModule;
import com.evlerel.core.domain.repository.IBookRepository;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Scheduler;

import static com.evlerel.core.di.modules.ApplicationModule.JOB;
import static com.evlerel.core.di.modules.ApplicationModule.UI;

@Singleton
@Component(modules = {AndroidModule.class, ApplicationModule.class})
public interface ApplicationComponent {
  // Repositories
  IBookRepository getBookRepository();

  // Schedulers
  @Named(JOB) Scheduler getJobScheduler();
  @Named(UI) Scheduler getUiScheduler();

  // Preferences
  ReadPreferences getReadSettingsPreferences();
  AppPreferences getAppPreferences();
}
