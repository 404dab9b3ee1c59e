/*
 * Copies the launch Intent's extras into the SelectCategoryDialogActivity passed to inject:
 * isFirst, which keeps its current value when the extra is absent, and the category list stored
 * under the key "categorys".
 */
package com.lorvevia.ddtx.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class SelectCategoryDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCategoryDialogActivity substitute = (SelectCategoryDialogActivity)target;
    substitute.isFirst = substitute.getIntent().getBooleanExtra("isFirst", substitute.isFirst);
    substitute.categories = (ArrayList) substitute.getIntent().getSerializableExtra("categorys");
  }
}
