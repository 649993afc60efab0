// Stand-in for the GDT (Tencent YLH) SDK's com.qq.e.ads.nativ.ADSize (not served): width and height of an
// express ad (ViewGroup.LayoutParams values allowed).
package com.qq.e.ads.nativ;

public class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
