/*
 * Fills a QualityDialogActivity's fields from its launching intent. inject fetches the router's
 * SerializationService, casts the target, and sets qualities from the serializable "list" extra,
 * which gives null when that extra is absent.
 */
package com.lorvevia.ddtx.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;

public class QualityDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    QualityDialogActivity substitute = (QualityDialogActivity)target;
    substitute.qualities = (ArrayList) substitute.getIntent().getSerializableExtra("list");
  }
}
