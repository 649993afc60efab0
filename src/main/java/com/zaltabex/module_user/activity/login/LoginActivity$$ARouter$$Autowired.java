/*
 * Fills LoginActivity's routed fields from the Intent that launched it. A field keeps its current
 * value when its extra is absent.
 */
package com.zaltabex.module_user.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // Only type is read from the extras Bundle, so a null Bundle is checked first. The int and
    // boolean Intent getters fall back to the default on their own.
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    substitute.funType = substitute.getIntent().getIntExtra("PARAMETER_FUN_TYPE", substitute.funType);
    substitute.shouldRefund = substitute.getIntent().getBooleanExtra("refund", substitute.shouldRefund);
  }
}
