/*
 * Supplies the MVP library with the fully qualified name of the view-state class used by
 * FootnotePresenter.
 */
package com.evlerel.core.presentation.mvp.presenters;

import com.arellomobile.mvp.ViewStateClassNameProvider;

public class FootnotePresenter$$ViewStateClassNameProvider extends ViewStateClassNameProvider {
    public FootnotePresenter$$ViewStateClassNameProvider() {
        super("com.evlerel.core.presentation.mvp.views.FootnoteView$$State");
    }
}
