/*
 * A process-wide registry mapping a tag to its RxJava subscription, created lazily by get().
 * cancel unsubscribes a still-active subscription and drops its entry. remove and removeAll only
 * drop entries and never unsubscribe.
 */
package com.pelrorex.rainbow.utils;

import android.annotation.TargetApi;
import android.util.ArrayMap;

import java.util.ArrayList;

import rx.Subscription;

public class RxApiManager implements RxActionManager<Object> {
    private static RxApiManager sInstance;
    //retrofit Api 请求
    private ArrayMap<Object, Subscription> maps;

    /**
     * Double-checked lazy creation means only the first caller through the synchronized block
     * builds the instance.
     */
    public static RxApiManager get() {
        if (sInstance == null) {
            synchronized (RxApiManager.class) {
                if (sInstance == null) {
                    sInstance = new RxApiManager();
                }
            }
        }
        return sInstance;
    }

    @TargetApi(19)
    private RxApiManager() {
        maps = new ArrayMap<>();
    }

    @TargetApi(19)
    @Override
    public void add(Object tag, Subscription subscription) {
        // A second add with the same tag replaces the earlier subscription without unsubscribing
        // it.
        maps.put(tag, subscription);
    }

    @TargetApi(19)
    @Override
    public void remove(Object tag) {
        if (maps.isEmpty()) {
            return;
        }

        maps.remove(tag);
    }

    @TargetApi(19)
    public void removeAll() {
        if (maps.isEmpty()) {
            return;
        }
        maps.clear();
    }

    @TargetApi(19)
    @Override
    public void cancel(Object tag) {
        if (maps.isEmpty()) {
            return;
        }
        if (maps.get(tag) == null) {
            return;
        }

        // An entry that is already unsubscribed is only removed, not unsubscribed again.
        if (!maps.get(tag).isUnsubscribed()) {
            maps.get(tag).unsubscribe();
        }
        maps.remove(tag);
    }

    @TargetApi(19)
    @Override
    public void cancelAll() {
        if (maps.isEmpty()) {
            return;
        }

        // cancel() removes entries, so iterate over a copy of the keys
        for (Object apiKey : new ArrayList<>(maps.keySet())) {
            cancel(apiKey);
        }
    }
}
