/*
 * Supplies the MVP library with the fully qualified name of ReadPresenter's view-state class.
 */
package com.evlerel.core.presentation.mvp.presenters;

import com.arellomobile.mvp.ViewStateClassNameProvider;

public class ReadPresenter$$ViewStateClassNameProvider extends ViewStateClassNameProvider {
    public ReadPresenter$$ViewStateClassNameProvider() {
        super("com.evlerel.core.presentation.mvp.views.ReadView$$State");
    }
}
