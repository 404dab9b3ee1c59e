/*
 * Shows the signed-in user's profile, VIP state and avatar, and lets the user replace the avatar.
 * Setup asks the view model for user info and registers an image picker. When the view model
 * signals a reload, the bound fields are refilled from the current User. Changing the avatar runs
 * a storage-permission check, then the picker, then a square UCrop step, then an upload through
 * the view model. Event-bus codes for login, user updates and logout trigger reloads or refreshes,
 * and a one-shot layout listener sizes the menu block and icon frame from fixed design ratios.
 */
package com.lorvevia.ddtx.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.api.util.StorageUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityUserCenterBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.DensityUtil;
import com.lorvevia.lib_common.util.PopupUtils;
import com.lorvevia.lib_common.util.image.PickPicture;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import image.ImageLoader;

import log.AiLog;

@Route(path = "/app/aty/usercenter")
public class UserCenterActivity extends BaseMvvmActivity<ActivityUserCenterBinding, MainViewModel> {

    /**
     * Filled by computeLayoutSizes from ScreenUtils. They stay 0 until the first layout pass.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * These are pixel values scaled from the design constants at the bottom of the class. They are
     * 0 until computeLayoutSizes runs, and the layout listener skips recomputing when layoutWidth
     * and layoutHeight are both positive.
     */
    public int topMargin; // 边距
    public int layoutWidth; // 内容区域的宽
    public int layoutHeight; // 内容区域的高
    public int iconSize; // 图标尺寸
    /**
     * Null until initView registers it. The avatar-pick observer launches it.
     */
    public ActivityResultLauncher<String> pickImageLauncher;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        addLayoutListener();
        // The Activity Result API requires registering before the activity is started. The
        // callback receives the chosen content Uri, or null when nothing was picked, in which case
        // nothing happens.
        pickImageLauncher = ((ActivityResultLauncher<String>) registerForActivityResult((ActivityResultContract<String, Uri>) new PickPicture(), (ActivityResultCallback<Uri>) result -> {
            try {
                if (result != null) {
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    options.setStatusBarColor(Color.WHITE);
                    options.withMaxResultSize(1080, 1080);
                    // Resolves the content Uri to a file path through the DATA column. The loop
                    // keeps the last row's value. With no rows, path stays empty, fails the
                    // extension test and shows the unsupported-format toast. A missing column or
                    // any other exception reaches the outer catch, which shows the same toast.
                    Cursor cursor = getContentResolver().query(result, null, null, null, null);
                    String path = "";
                    try {
                        while (cursor.moveToNext()) {
                            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        }
                    } finally {
                        cursor.close();
                    }
                    AiLog.debug("onActivityResult: " + path);
                    // The suffix test is case-sensitive, so photo.PNG, for example, goes to the
                    // unsupported branch.
                    if (path.endsWith(".jpeg") || path.endsWith("jpg") || path.endsWith("png")) {
                        // Here you can actually start crop activity provided by Ucrop or your own.
                        Uri sourceUri = Uri.fromFile(new File(path));
                        String storagePath = StorageUtils.getStoragePath(this, "photo");
                        // Every crop writes to the same temp.jpg in the "photo" storage folder, so
                        // each new crop replaces the previous file. UCrop reports back through
                        // onActivityResult with its REQUEST_CROP code.
                        Uri outputUri = Uri.fromFile(new File(storagePath + File.separator + "temp.jpg"));
                        UCrop.of(sourceUri, outputUri).withAspectRatio(1, 1).withOptions(options).start(UserCenterActivity.this);

                    } else {
                        AppToastUtils.showToastResource(R.string.not_support_format);
                    }
                }
            } catch (Exception e) {
                AppToastUtils.showToastResource(R.string.not_support_format);
            }
        }));
        // The reloadEvent observer hides this loader once the view model signals a reload.
        showLoading(true);
        //发起用户信息请求
        mViewModel.loadUserInfo(0);
        mViewModel.pageSource.set("mine");
    }

    @Override
    public void initViewObservable() {
        // Each reload signal hides the loader and refreshes the bound fields from
        // User.getCurrent().
        mViewModel.reloadEvent().observe(this, o -> {
            showLoading(false);
            updateUserInfo();
        });
        mViewModel.getPickAvatarLiveData().observe(this, aBoolean -> {

            // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES, and earlier versions use
            // READ_EXTERNAL_STORAGE. Both branches otherwise behave alike: they launch the picker
            // at once when access is granted. If not, they show the permission tip while the
            // system dialog is up, hide it on the answer, and then either launch the picker or
            // show a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    pickImageLauncher.launch("");
                } else {
                    mViewModel.storagePermissionTipVisible.set(true);
                    rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES).subscribe(isGranted -> {
                        mViewModel.storagePermissionTipVisible.set(false);
                        if (isGranted) {
                            pickImageLauncher.launch("");
                        } else {
                            AppToastUtils.showToastResource(R.string.no_permission);
                        }
                    });
                }
            } else {
                if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    pickImageLauncher.launch("");
                } else {
                    mViewModel.storagePermissionTipVisible.set(true);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(isGranted -> {
                        mViewModel.storagePermissionTipVisible.set(false);
                        if (isGranted) {
                            pickImageLauncher.launch("");
                        } else {
                            AppToastUtils.showToastResource(R.string.no_permission);
                        }
                    });
                }
            }
        });
        mViewModel.getShowRestPopupLiveData().observe(this, aBoolean -> {
            PopupUtils.showRestPopup(this);
        });
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public Class onBindViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_user_center;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isRegisterKeyboardListener() {
        return true;
    }

    @Override
    public void receiveEvent(Event event) {
        // The three checks are independent ifs, not a chain. For LOGIN the payload is cast to
        // boolean, so it must be a non-null Boolean, and only true triggers a reload, with the
        // loader shown.
        if (event.getCode() == EventCode.LOGIN) {
            final boolean isVip = (boolean) event.getData();
            if (isVip) {
                showLoading(true);
                mViewModel.loadUserInfo(0);
            }
        }
        if (event.getCode() == EventCode.UPDATE_USERINFO) {
            // Reloads without showing the loader. The reloadEvent observer refreshes the view
            // afterwards.
            mViewModel.loadUserInfo(0);
        }
        if (event.getCode() == EventCode.LOGOUT) {
            // No request is made here. The view is refilled straight from local User state, which
            // takes the logged-out branch when User.isLogin() reports false.
            updateUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is uploaded. Cancelling the crop screen matches neither branch
        // and does nothing.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            mViewModel.uploadPicture(new File(resultUri.getPath()));
        } else if (resultCode == UCrop.RESULT_ERROR) {
            AiLog.error("onActivityResult: err" + UCrop.getError(data).toString());
            AppToastUtils.showToastResource(R.string.crop_error);
        }
    }

    /**
     * Registration failures are swallowed, which leaves the layout sizes at 0.
     */
    private void addLayoutListener() {
        try {
            mBinding.constraintRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (Exception ignore) {
        }
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo() {

        if (User.isLogin()) {
            mViewModel.isLoggedIn.set(true);
            User user = User.getCurrent();

            String headImgUrl = user.getAvatar();
            ImageLoader.loadRoundedNoCache(this, headImgUrl, DensityUtil.dp2px(10.0F), R.drawable.icon_default_avatar, R.drawable.icon_default_avatar, mBinding.avatarImage);
            mViewModel.nickname.set(user.getNickname());
            // For example, an age of 25 becomes "25岁".
            mViewModel.ageText.set(user.getAge() + "岁");
            mViewModel.isVip.set(user.isVip());
            // There are three outcomes. A timed VIP gets renew text and a formatted expiry date,
            // and a lifetime VIP gets lifetime text with an empty tip. A non-VIP gets
            // open-membership text with a tip chosen by member_status, where 2 selects the expired
            // message.
            if (user.isVip()) {
                if (!user.isForeverVip()) {
                    mViewModel.vipButtonText.set("续费会员");
                    mViewModel.vipTipText.set("会员过期日期："+AppPrefs.formatDate(user.getExpired_at()));
                } else {
                    mViewModel.vipButtonText.set("终身会员");
                    mViewModel.vipTipText.set("");
                }
            } else {
                mViewModel.vipButtonText.set("开通会员");
                if (user.getMember_status() == 2) {
                    mViewModel.vipTipText.set("您的会员已过期，请及时充值");
                } else {
                    mViewModel.vipTipText.set("开通会员，畅享更多权益");
                }
            }

        } else {
            // This path only resets the login flag and the avatar. Nickname, age and VIP fields
            // keep their previous values.
            mViewModel.isLoggedIn.set(false);
            ImageLoader.loadResource(this, R.drawable.icon_default_avatar, mBinding.avatarImage);
        }
    }


    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                // The listener removes itself on its first callback in both branches, so sizes are
                // computed at most once per registration. The check only skips recomputing when
                // both sizes are already positive.
                if (layoutWidth > 0 && layoutHeight > 0) {
                    mBinding.constraintRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    computeLayoutSizes();
                    mBinding.constraintRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            } catch (Exception ignore) {
            }
        }
    };

    private void computeLayoutSizes() {
        screenHeight = ScreenUtils.getScreenWidth();
        screenWidth = ScreenUtils.getScreenHeight();
        // The integer math multiplies before dividing to keep precision. For example, with
        // screenWidth 1080: layoutHeight = 1080*288/390 = 797, layoutWidth = 797*710/286 = 1978,
        // topMargin = 797*46/286 = 128, iconSize = 797*64/286 = 178.
        layoutHeight = screenWidth * CONTENT_HEIGHT / CONTENT_WIDTH;
        layoutWidth = layoutHeight * MENU_WIDTH / MENU_HEIGHT;
        // The casts require menuLayout to sit directly in a ConstraintLayout and frameContainer in
        // a RelativeLayout. A mismatch throws ClassCastException, which the listener's catch
        // swallows.
        ConstraintLayout.LayoutParams menuLayoutParams = (ConstraintLayout.LayoutParams) mBinding.menuLayout.getLayoutParams();
        menuLayoutParams.width = layoutWidth;
        menuLayoutParams.height = layoutHeight;
        mBinding.menuLayout.setLayoutParams(menuLayoutParams);

        topMargin = layoutHeight * MARGIN_TOP / MENU_HEIGHT;

        iconSize = layoutHeight * ICON_WIDTH / MENU_HEIGHT;

        RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams) mBinding.frameContainer.getLayoutParams();
        frameParams.width = iconSize;
        frameParams.height = iconSize;
        frameParams.topMargin = topMargin;
        mBinding.frameContainer.setLayoutParams(frameParams);
    }

    /**
     * These design dimensions are used only as ratios. CONTENT_HEIGHT/CONTENT_WIDTH scales the
     * screen value to the menu height, and MENU_WIDTH/MENU_HEIGHT gives the menu's aspect.
     * MARGIN_TOP and ICON_WIDTH are taken as fractions of MENU_HEIGHT.
     */
    final static int CONTENT_WIDTH = 390;
    final static int CONTENT_HEIGHT = 288;
    final static int MENU_WIDTH = 710;
    final static int MENU_HEIGHT = 286;
    final static int MARGIN_TOP = 46;
    final static int ICON_WIDTH = 64;
}
