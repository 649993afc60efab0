package com.zaltabex.libbasecoreui.data.entity.goods;

/** Answer of the subscription (auto-renew) sign status query; its callers read no field yet. */
public class SignStatusEntity {
}
