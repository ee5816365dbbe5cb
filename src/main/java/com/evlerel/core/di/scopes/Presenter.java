/*
 * Declares the Presenter injection scope, retained at runtime, that the presenter components in
 * this package carry.
 */
package com.evlerel.core.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Presenter {
}
