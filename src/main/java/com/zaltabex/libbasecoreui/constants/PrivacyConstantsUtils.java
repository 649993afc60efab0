package com.zaltabex.libbasecoreui.constants;

/** The agreements the app shows in PrivacyWebActivity. */
public class PrivacyConstantsUtils {
    public enum ProtocolType {
        PRIVACY, USER_PROTOCOL, CHILDREN_PRIVACY, BUY_PROTOCOL, SUBSCRIBE_PROTOCOL
    }
}
