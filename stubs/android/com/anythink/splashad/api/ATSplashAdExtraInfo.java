// Stand-in for the TopOn/AnyThink SDK's com.anythink.splashad.api.ATSplashAdExtraInfo (not served): a plain type.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
