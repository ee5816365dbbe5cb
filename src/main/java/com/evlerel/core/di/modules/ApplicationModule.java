/*
 * Supplies app-wide singletons. Two Scheduler bindings, told apart by the JOB and UI names, give
 * the I/O scheduler and the Android main-thread scheduler. The module also provides the book
 * repository and the app preferences.
 */
package com.evlerel.core.di.modules;

import android.content.Context;

import com.evlerel.core.data.repository.AppPreferences;
import com.evlerel.core.data.repository.BookRepository;
import com.evlerel.core.domain.repository.IBookRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Provide application-level dependencies.
 */
@Module
public class ApplicationModule {

    public static final String JOB = "JOB";
    public static final String UI = "UI";

    @Provides
    @Named(JOB)
    @Singleton
    Scheduler provideJobScheduler() {
        return Schedulers.io();
    }

    @Provides
    @Named(UI)
    @Singleton
    Scheduler provideUiScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Provides
    @Singleton
    IBookRepository provideBookRepository(BookRepository bookRepository) {
        return bookRepository;
    }

    @Provides
    @Singleton
    AppPreferences provideAppPreferences(Context context) {
        return new AppPreferences(context);
    }

}
