/*
 * Builds asset-backed book data stores from an application-wide context held by this singleton.
 */
package com.evlerel.core.data.repository.datasource;

import android.content.Context;

import com.evlerel.anblibrary.anb.AnbBookReader;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EvlerelDataStoreFactory {
  private final Context context;

  @Inject
  public EvlerelDataStoreFactory(Context context) {
    // Keeping the application context, not the one passed in, stops a short-lived Activity context
    // from being held for the life of this singleton.
    this.context =  context.getApplicationContext();
  }

  /**
   * Create {@link AssetsBookDataStore} to read book content from assets.
   */
  public AssetsBookDataStore createAssetsBookDataStore() {
    // Each call creates a new reader and store.
    return new AssetsBookDataStore(new AnbBookReader(context));
  }
}
