// Stand-in for the TopOn/AnyThink SDK's com.anythink.core.api.ATNetworkConfirmInfo (not served): a plain type.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
