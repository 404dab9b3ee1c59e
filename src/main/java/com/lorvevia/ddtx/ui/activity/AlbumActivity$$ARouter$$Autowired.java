/*
 * Copies intent extras into an AlbumActivity's fields when ARouter injects it, keeping a field's
 * existing value as the default when its extra is missing.
 */
package com.lorvevia.ddtx.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlbumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlbumActivity substitute = (AlbumActivity)target;
    substitute.albumId = substitute.getIntent().getIntExtra("albumId", substitute.albumId);
    // String extras are read through getExtras, with a null Bundle keeping the current value; the
    // int extras use getIntExtra with the current value as default. videoCover is filled from the
    // key description, and playMode from type.
    substitute.albumTitle = substitute.getIntent().getExtras() == null ? substitute.albumTitle : substitute.getIntent().getExtras().getString("albumName", substitute.albumTitle);
    substitute.videoCover = substitute.getIntent().getExtras() == null ? substitute.videoCover : substitute.getIntent().getExtras().getString("description", substitute.videoCover);
    substitute.playMode = substitute.getIntent().getIntExtra("type", substitute.playMode);
  }
}
