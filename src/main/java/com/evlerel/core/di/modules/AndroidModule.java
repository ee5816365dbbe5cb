/*
 * Supplies the application Context to the graph as a singleton.
 */
package com.evlerel.core.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AndroidModule {

    private final Context mContext;

    public AndroidModule(Context context) {
        // Keeps the application context rather than the Context passed in, so a short-lived
        // Context such as an Activity is not held for the graph's lifetime.
        mContext = context.getApplicationContext();
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return mContext;
    }

}
