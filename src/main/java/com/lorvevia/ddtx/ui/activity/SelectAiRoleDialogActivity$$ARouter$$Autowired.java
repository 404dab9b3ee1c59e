/*
 * Fills SelectAiRoleDialogActivity.chatCartoons from the launching intent. inject fetches the
 * router's SerializationService, casts the target, and sets the field from the serializable
 * "chatCartoonList" extra, which gives null when absent.
 */
package com.lorvevia.ddtx.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;

public class SelectAiRoleDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    SelectAiRoleDialogActivity substitute = (SelectAiRoleDialogActivity)target;
    substitute.chatCartoons = (ArrayList) substitute.getIntent().getSerializableExtra("chatCartoonList");
  }
}
