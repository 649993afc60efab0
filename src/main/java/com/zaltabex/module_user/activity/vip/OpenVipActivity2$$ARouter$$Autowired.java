/*
 * Copies three int extras from an OpenVipActivity2's launch intent into its funType, parameterFrom
 * and onPay fields when ARouter injection runs; a missing extra leaves the field at its current
 * value.
 */
package com.zaltabex.module_user.activity.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpenVipActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an OpenVipActivity2, or this cast throws ClassCastException.
    OpenVipActivity2 substitute = (OpenVipActivity2)target;
    substitute.funType = substitute.getIntent().getIntExtra("PARAMETER_FUN_TYPE", substitute.funType);
    substitute.parameterFrom = substitute.getIntent().getIntExtra("PARAMETER_FROM", substitute.parameterFrom);
    substitute.onPay = substitute.getIntent().getIntExtra("ON-PAY", substitute.onPay);
  }
}
