/*
 * Copies the launch Intent's extras into the UpgradeDialogActivity passed to inject: isForce,
 * newVersion, downloadUrl from the key "downLoadUrl", and the upgrades list. isForce, newVersion
 * and downloadUrl keep their current values when their extra is absent, and the two strings also
 * keep them when the Intent has no extras bundle.
 */
package com.lorvevia.ddtx.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class UpgradeDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpgradeDialogActivity substitute = (UpgradeDialogActivity)target;
    substitute.isForce = substitute.getIntent().getBooleanExtra("isForce", substitute.isForce);
    substitute.newVersion = null == substitute.getIntent().getExtras() ? substitute.newVersion : substitute.getIntent().getExtras().getString("newVersion", substitute.newVersion);
    substitute.downloadUrl = null == substitute.getIntent().getExtras() ? substitute.downloadUrl : substitute.getIntent().getExtras().getString("downLoadUrl", substitute.downloadUrl);
    substitute.upgrades = (ArrayList) substitute.getIntent().getSerializableExtra("upgrades");
  }
}
