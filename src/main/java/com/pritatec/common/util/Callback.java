/*
 * A single-method listener, so lambdas and method references such as list::add fit it.
 */
package com.pritatec.common.util;

/**
 * Receives one result, such as an ad's status or whether a channel is ready.
 */
public interface Callback<T> {
    void call(T value);
}
