/*
 * Observer whose completion and item callbacks do nothing; onError shows ProcessView's load-error
 * state, and subclasses override what they need.
 */
package com.pelrorex.rainbow.utils;

import com.pelrorex.rainbow.widget.ProcessView;

import rx.Observer;

public class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ProcessView.loadError();
    }

    @Override
    public void onNext(T t) {

    }
}
