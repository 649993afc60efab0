/* Stand-in for the Umeng common SDK (com.umeng.umsdk:common, not served here): the callback of
 * UMConfigure.getOaid. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {

    void onGetOaid(String oaid);
}
