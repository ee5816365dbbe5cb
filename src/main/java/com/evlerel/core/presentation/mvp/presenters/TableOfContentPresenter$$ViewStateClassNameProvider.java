/*
 * Gives the MVP library the fully qualified class name of the view state that backs this
 * presenter's view.
 */
package com.evlerel.core.presentation.mvp.presenters;

import com.arellomobile.mvp.ViewStateClassNameProvider;

public class TableOfContentPresenter$$ViewStateClassNameProvider extends ViewStateClassNameProvider {
  public TableOfContentPresenter$$ViewStateClassNameProvider() {
    super("com.evlerel.core.presentation.mvp.views.TableOfContentView$$State");
  }
}
