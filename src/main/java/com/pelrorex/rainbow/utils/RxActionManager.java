/*
 * Contract for registering RxJava subscriptions under a tag and later dropping or unsubscribing
 * them.
 */
package com.pelrorex.rainbow.utils;

import rx.Subscription;

public interface RxActionManager<T> {
    void add(T tag, Subscription subscription);

    void remove(T tag);

    void cancel(T tag);

    void cancelAll();
}
