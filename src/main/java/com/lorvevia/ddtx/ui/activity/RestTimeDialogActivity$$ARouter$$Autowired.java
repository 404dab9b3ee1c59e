/*
 * Fills RestTimeDialogActivity.totalTime from the launching intent's long extra "totalTime". The
 * field's current value is passed as the default, so a missing extra leaves it unchanged. The
 * router's SerializationService is also fetched.
 */
package com.lorvevia.ddtx.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class RestTimeDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    RestTimeDialogActivity substitute = (RestTimeDialogActivity)target;
    substitute.totalTime = substitute.getIntent().getLongExtra("totalTime", substitute.totalTime);
  }
}
