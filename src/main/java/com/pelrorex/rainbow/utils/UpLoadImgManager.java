/*
 * Listener for a batch upload: onSuccess receives a returned url and onFailure receives a message.
 */
package com.pelrorex.rainbow.utils;

public interface UpLoadImgManager {
    void onSuccess(String url);

    void onFailure(String msg);
}
