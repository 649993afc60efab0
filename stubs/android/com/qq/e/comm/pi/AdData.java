// Stand-in for the GDT (Tencent YLH) SDK's com.qq.e.comm.pi.AdData (not served): the pattern of a loaded ad
// (2 = video).
package com.qq.e.comm.pi;

public class AdData {
    private final int adPatternType;

    public AdData(int adPatternType) { this.adPatternType = adPatternType; }

    public int getAdPatternType() { return adPatternType; }
}
