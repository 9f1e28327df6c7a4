package com.jalterel.live.ui.base.helper;

/**
 * Held by BaseDelegate; it has no work of its own.
 */
public class DelegateHelper {
}
