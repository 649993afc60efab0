/*
 * Callback interface with two hooks that a splash ad flow invokes.
 */
package com.sy.lib_base_ad;

public interface SplashAdListener {

    void onAdShow();
    void jumpToMain();
}
