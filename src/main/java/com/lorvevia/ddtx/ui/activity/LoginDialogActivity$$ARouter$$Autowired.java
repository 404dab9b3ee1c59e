/*
 * Copies ARouter launch extras into a LoginDialogActivity: the isCanPass boolean goes into canPass
 * and the source string into source, and each field keeps its current value when its extra is
 * absent.
 */
package com.lorvevia.ddtx.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginDialogActivity substitute = (LoginDialogActivity)target;
    substitute.canPass = substitute.getIntent().getBooleanExtra("isCanPass", substitute.canPass);
    // Checks getExtras for null first, because without an extras bundle there is nothing to read
    // the string from.
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
  }
}
