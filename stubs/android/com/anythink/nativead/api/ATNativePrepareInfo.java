// Stand-in for the TopOn/AnyThink SDK's com.anythink.nativead.api.ATNativePrepareInfo (not served): which views of
// a self-rendered native ad click through and which one closes it.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    private List<View> clickViewList = new ArrayList<>();
    private View closeView;

    public List<View> getClickViewList() { return clickViewList; }

    public void setClickViewList(List<View> clickViewList) { this.clickViewList = clickViewList; }

    public View getCloseView() { return closeView; }

    public void setCloseView(View closeView) { this.closeView = closeView; }
}
