package com.jalterel.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope for user prefs.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UserScope {
}
