// Stand-in for the TopOn/AnyThink SDK's com.anythink.nativead.api.ATNativeMaterial (not served): the texts of a
// native ad and its media view, the placeholder shape with the word "Ad".
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.StandInAd;

public class ATNativeMaterial {
    private final Context context;
    private final View.OnClickListener onClick;

    ATNativeMaterial(Context context, View.OnClickListener onClick) {
        this.context = context;
        this.onClick = onClick;
    }

    public String getTitle() { return "Ad"; }

    public String getDescriptionText() { return ""; }

    public String getCallToActionText() { return ""; }

    public String getAdFrom() { return ""; }

    public View getAdMediaView(Object... args) { return StandInAd.view(context, onClick); }
}
