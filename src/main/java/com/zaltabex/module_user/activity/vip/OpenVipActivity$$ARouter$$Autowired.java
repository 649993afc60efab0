/*
 * Copies the PARAMETER_FUN_TYPE, PARAMETER_FROM and ON-PAY int extras from the target's launching
 * Intent into OpenVipActivity's funType, parameterFrom and onPay fields. Passing each field's
 * current value as the getIntExtra default means a missing extra leaves that field unchanged.
 */
package com.zaltabex.module_user.activity.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpenVipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpenVipActivity substitute = (OpenVipActivity)target;
    substitute.funType = substitute.getIntent().getIntExtra("PARAMETER_FUN_TYPE", substitute.funType);
    substitute.parameterFrom = substitute.getIntent().getIntExtra("PARAMETER_FROM", substitute.parameterFrom);
    substitute.onPay = substitute.getIntent().getIntExtra("ON-PAY", substitute.onPay);
  }
}
