/*
 * Reports through a single boolean whether initialization succeeded.
 */
package com.zenvatro.libgdtad;

public interface InitCallback {
    void initState(boolean state);
}
