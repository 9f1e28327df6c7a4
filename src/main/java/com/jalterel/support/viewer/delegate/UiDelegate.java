/*
 * Adds resume, pause and destroy to UiHost; UiDelegateImpl shows what each does.
 */
package com.jalterel.support.viewer.delegate;

/**
 * The UiHost work that every host hands on to, plus the host's lifecycle.
 */
public interface UiDelegate extends UiHost {
    void resume();

    void pause();

    void destroy();
}
