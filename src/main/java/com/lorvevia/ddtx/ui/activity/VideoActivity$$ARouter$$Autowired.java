/*
 * When ARouter injects a VideoActivity, copies two intent extras into its public fields: the
 * serializable "album" and the "currentIndex" int. It also fetches the router's serialization
 * service.
 */
package com.lorvevia.ddtx.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lorvevia.api.entity.video.Album;

import com.alibaba.android.arouter.launcher.ARouter;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    VideoActivity substitute = (VideoActivity)target;
    substitute.album = (Album) substitute.getIntent().getSerializableExtra("album");
    // The default is the field's own value, so a missing extra leaves the index as it was.
    substitute.currentIndex = substitute.getIntent().getIntExtra("currentIndex", substitute.currentIndex);
  }
}
