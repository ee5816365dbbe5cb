/*
 * Supplies the MVP library with the fully qualified name of the view-state class used by
 * AboutPresenter.
 */
package com.evlerel.core.presentation.mvp.presenters;

import com.arellomobile.mvp.ViewStateClassNameProvider;

public class AboutPresenter$$ViewStateClassNameProvider extends ViewStateClassNameProvider {
    public AboutPresenter$$ViewStateClassNameProvider() {
        super("com.evlerel.core.presentation.mvp.views.AboutView$$State");
    }
}
