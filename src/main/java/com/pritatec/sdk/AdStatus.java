/*
 * Channels report these through Callback; not every job sends every stage.
 */
package com.pritatec.sdk;

/**
 * The stages an ad request reports to the host, in the order they usually come.
 */
public enum AdStatus {
    create, loaded, open, complete, click, close, error
}
