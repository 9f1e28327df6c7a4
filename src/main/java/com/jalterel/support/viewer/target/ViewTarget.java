package com.jalterel.support.viewer.target;

/**
 * A view that a host shows for the length of its life.
 */
public interface ViewTarget {
}
