package com.zenvatro.libgdtad;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * 跟随页面生命周期释放广告的观察者
 */
public interface ISplashLifecycleImpl extends DefaultLifecycleObserver {
}
