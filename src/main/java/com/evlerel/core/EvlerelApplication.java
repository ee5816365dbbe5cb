/*
 * Builds the Dagger application component once in onCreate, giving the module this Application,
 * and exposes it through a static getter. component() returns null if it is called before onCreate
 * has run.
 */
package com.evlerel.core;

import android.app.Application;

import com.evlerel.core.di.ApplicationComponent;
import com.evlerel.core.di.DaggerApplicationComponent;
import com.evlerel.core.di.modules.AndroidModule;

/**
 * Builds the application-wide component once; every presenter component depends on it.
 */
public class EvlerelApplication extends Application {

    private static ApplicationComponent sApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplicationComponent = DaggerApplicationComponent.builder()
                .androidModule(new AndroidModule(this))
                .build();
    }

    public static ApplicationComponent component() {
        return sApplicationComponent;
    }
}
