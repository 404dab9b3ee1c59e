/*
 * Runs a camera screen that shows a live preview and either takes a JPEG into the shared image
 * collection or lets the user pick an image from the gallery. In both cases it hands the image's
 * content URI and file path to AiPhotoActivity through the view model, then finishes. initView
 * gets the camera provider, picks the default lens, registers the picker, loads the shutter sound
 * and defers startCamera until the preview view is laid out. initViewObservable wires the
 * lens-switch, shutter and gallery events to actions. An orientation listener keeps targetRotation
 * and the button rotations in step with how the device is held, and startCamera reads
 * targetRotation each time it rebinds.
 */
package com.lorvevia.ddtx.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.OrientationEventListener;
import android.view.Surface;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityAiTakePhotoBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.AiChatViewModel;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.lib_common.util.image.PickPicture;
import com.yalantis.ucrop.UCrop;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import log.AiLog;

@Route(path = "/app/aty/aitakephoto")
public class AiTakePhotoActivity extends BaseMvvmActivity<ActivityAiTakePhotoBinding, AiChatViewModel> {

    /**
     * Registered in initView and launched by the gallery observer, either at once or after the
     * read permission is granted.
     */
    public ActivityResultLauncher photoPickerLauncher;


    /**
     * Kept so that startCamera can attach listeners to it. initView also blocks on it once to fill
     * cameraProvider.
     */
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public ProcessCameraProvider cameraProvider;
    /**
     * The selector and the three use cases below are rebuilt on every startCamera call.
     * imageCapture and imageAnalysis stay null until the first bind, which is why the orientation
     * listener null-checks them.
     */
    public CameraSelector cameraSelector;
    public Preview preview;
    public ImageCapture imageCapture;
    public ImageAnalysis imageAnalysis;
    public SoundPool soundPool;
    /**
     * Handle returned by soundPool.load and passed to play on each shutter event.
     */
    public int shutterSoundId;
    /**
     * Stream of the most recent shutter play; onPause stops only this stream.
     */
    public int streamId;

    /**
     * Row values for the most recent capture, replaced on every shutter event.
     */
    public ContentValues contentValues;
    /**
     * An AspectRatio constant chosen in startCamera from the display rotation.
     */
    public int aspectRatio;

    /**
     * Single thread on which the image analyzer runs; it is shut down in onDestroy.
     */
    public ExecutorService cameraExecutor;
    public OrientationEventListener orientationListener;

    // 当前相机朝向
    public int lensFacing = CameraSelector.LENS_FACING_BACK;

    /**
     * Bucket angle the listener last settled on. It is only logged and is updated after each
     * bucket change.
     */
    public float lastOrientation = 270F;
    /**
     * One of 0, 90, 180 or 270. Because it starts at 0F, a first reading near upright (for example
     * 5) matches the current value and returns without changing anything.
     */
    public float currentRotation;
    /**
     * A Surface.ROTATION_* value passed to the use cases. Its default of 0 equals
     * Surface.ROTATION_0.
     */
    public int targetRotation;

    @Override
    public int onBindLayout() {
        return R.layout.activity_ai_take_photo;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public Class onBindViewModel() {
        return AiChatViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Started before the camera is bound, so targetRotation may already be updated when
        // startCamera builds the use cases.
        initOrientationListener();

        cameraExecutor = Executors.newSingleThreadExecutor();

        try {
            // get() blocks this thread until the provider is ready. Both checked failures are
            // rethrown unchecked, which ends the screen.
            cameraProviderFuture = ProcessCameraProvider.getInstance(this);
            cameraProvider = cameraProviderFuture.get();
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        // Select back camera as a default, or front camera otherwise
        if (hasBackCamera()) {
            lensFacing = CameraSelector.LENS_FACING_BACK;
        } else if (hasFrontCamera()) {
            lensFacing = CameraSelector.LENS_FACING_FRONT;
        } else {
            // Also reached when cameraProvider is null, because both has-camera checks return
            // false in that case.
            throw new IllegalStateException("Back and front camera are unavailable");
        }

        // The callback is untyped, so the picker result is cast to Uri here.
        photoPickerLauncher = registerForActivityResult(new PickPicture(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                handleResult((Uri) result);
            }
            @SuppressLint("Range")
            public void handleResult(Uri imageUri) {
                // With no URI the screen simply stays open, and no toast is shown.
                if (imageUri == null) {
                    return;
                }
                try {
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    options.setStatusBarColor(Color.WHITE);
                    options.withMaxResultSize(1080, 1080);
                    // A null projection returns all columns. The loop keeps the DATA value of the
                    // last row, so path stays empty when the cursor has no rows.
                    Cursor cursor = getContentResolver().query(imageUri, null, null, null, null);
                    String path = "";
                    try {
                        while (cursor.moveToNext()){
                            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        }
                    } finally {
                        // Closing in finally releases the cursor even when the DATA column lookup
                        // throws.
                        cursor.close();
                    }
                    AiLog.log("onActivityResult: " + path);
                    AiLog.log("KLOG", "选中的图片:" + imageUri.toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("uri", imageUri.toString());
                    bundle.putString("path", path);
                    // The bundle carries both the content URI and the file path, and path may be
                    // empty. finish then removes this camera screen from the back stack.
                    mViewModel.postStartActivityEvent(AiPhotoActivity.class,bundle);
                    finish();
                }catch (Exception e){
                    AppToastUtils.showToastResource(R.string.not_support_format);
                }
            }
        });

        soundPool = new SoundPool.Builder()
                .setMaxStreams(5)  // 最大同时播放数量
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)  // 使用游戏/低延迟场景
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)  // 音效类型
                        .build())
                .build();
        // SoundPool loads asynchronously, so a shutter event before loading completes may play
        // nothing.
        shutterSoundId = soundPool.load(this, R.raw.takephoto, 1);

        // post defers binding until the preview view is attached and laid out. startCamera needs
        // its display for logging and its surface provider for the preview.
        mBinding.cameraPreview.post(new Runnable() {
            @Override
            public void run() {
                startCamera();

            }
        });
    }

    @Override
    public void initViewObservable() {
        mViewModel.getRiddleSelectEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // With both cameras, every event flips between back and front and then rebinds;
                // with only one it does nothing. The Boolean value itself is ignored.
                if (!hasBackCamera() || !hasFrontCamera()) {
                    return;
                }
                lensFacing = lensFacing == CameraSelector.LENS_FACING_BACK ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
                // startCamera unbinds everything and rebinds with the lens just chosen, keeping
                // the current targetRotation.
                startCamera();
            }
        });
        mViewModel.getShutterEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {


                // Left and right volume 1, priority 1, loop 0 (play once) and rate 1f. The
                // returned stream id lets onPause stop the sound.
                streamId = soundPool.play(shutterSoundId,
                        1,
                        1,
                        1,
                        0,
                        1f);

                // The loading indicator stays up until one of the capture callbacks hides it.
                showLoading(true);

                // The name has one-second resolution, so two captures within the same second get
                // the same DISPLAY_NAME.
                String name = new SimpleDateFormat(
                        "yyyy-MM-dd-HH-mm-ss", Locale.getDefault()
                ).format(System.currentTimeMillis());
                // Put "name" in the MediaStore.MediaColumns.DISPLAY_NAME field.
                contentValues  = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                // RELATIVE_PATH exists only from API 29 onward. On older versions the image goes
                // to the collection's default location.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, AppConstants.imageFolder);
                }

                // Setup MediaStore output options.
                ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(
                        getContentResolver(),
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                ).build();

                // Call takePicture.
                imageCapture.takePicture(
                        outputOptions,
                        ContextCompat.getMainExecutor(AiTakePhotoActivity.this),
                        new ImageCapture.OnImageSavedCallback() {
                            // The callback runs on the main executor, so the UI and view-model
                            // calls inside it are made on the main thread.
                            @SuppressLint("Range")
                            @Override
                            public void onImageSaved(ImageCapture.OutputFileResults output) {
                                AiLog.log("KLOG", "Photo capture succeeded: " + output.getSavedUri());
                                // Same lookup as the gallery path. path keeps the DATA value of
                                // the last row and stays empty if there is none.
                                Cursor cursor = getContentResolver().query(output.getSavedUri(), null, null, null, null);
                                String path = "";
                                String data = MediaStore.Images.Media.DATA;
                                String[] projection = {data};
                                while (cursor.moveToNext()){
                                    path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                                }
                                cursor.close();
                                showLoading(false);
                                mViewModel.isShooting = false;
                                Bundle bundle = new Bundle();
                                // getSavedUri is the MediaStore row that CameraX inserted using
                                // outputOptions.
                                bundle.putString("uri", output.getSavedUri().toString());
                                bundle.putString("path", path);
                                mViewModel.postStartActivityEvent(AiPhotoActivity.class,bundle);
                                finish();
                            }

                            // On failure the screen stays open with the loading indicator hidden.
                            // isShooting is cleared here as well as on success, so the next
                            // shutter event is not blocked by a stale flag.
                            @Override
                            public void onError(ImageCaptureException exc) {
                                mViewModel.isShooting = false;
                                AiLog.log("KLOG", "Photo capture failed: " + exc.getMessage());
                                showLoading(false);
                            }
                        }
                );
            }
        });

        mViewModel.getGalleryEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // API 33 introduced READ_MEDIA_IMAGES, which replaces READ_EXTERNAL_STORAGE for
                // reading images.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                        photoPickerLauncher.launch("");
                    } else {
                        // Asks at runtime only when the permission is not already granted. A
                        // denial shows a toast and the picker is not launched.
                        rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES)
                                .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    photoPickerLauncher.launch("");
                                } else {
                                    AppToastUtils.showToastResource(R.string.no_permission);
                                }
                            }
                        });

                    }
                } else {
                    // Same flow as above for API 32 and lower, using the older storage permission.
                    if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        photoPickerLauncher.launch("");
                    } else {
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    photoPickerLauncher.launch("");
                                } else {
                                    AppToastUtils.showToastResource(R.string.no_permission);
                                }
                            }
                        });
                    }
                }
            }
        });
    }




    /**
     * Returns false while cameraProvider is null. A CameraInfoUnavailableException is rethrown
     * unchecked rather than treated as "no camera".
     */
    public final boolean hasBackCamera() {
        if (cameraProvider != null) {
            try {
                return cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
            } catch (CameraInfoUnavailableException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /**
     * Mirrors hasBackCamera for the front lens.
     */
    public final boolean hasFrontCamera() {
        if (cameraProvider != null) {
            try {
                return cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
            } catch (CameraInfoUnavailableException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    // 初始化方向监听器
    public final void initOrientationListener() {
        // The reading is in degrees from 0 to 359, or ORIENTATION_UNKNOWN when the device lies
        // flat. Only readings within 20 degrees of 0, 90, 180 or 270 act. Readings between the
        // buckets (for example 45) or unknown readings keep the last state, so small wobbles near
        // a boundary cause no flicker.
        orientationListener = new OrientationEventListener(AiTakePhotoActivity.this, SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged (int orientation) {
                // Example: a reading of 350 sets currentRotation 0, targetRotation ROTATION_0 and
                // rotates all four buttons to -90, unless the state was already 0.
                if (orientation >= 340 || orientation <= 20) {
                    if (currentRotation != 0F) {
                        // 更新当前旋转角度
                        currentRotation = 0F;
                        AiLog.log("KLOG", "上次方向:" + lastOrientation + "  新方向：" + currentRotation);
                        targetRotation = Surface.ROTATION_0;
                        if (imageCapture != null) {
                            imageCapture.setTargetRotation(targetRotation);
                        }
                        if (imageAnalysis != null) {
                            imageAnalysis.setTargetRotation(targetRotation);
                        }
                        // Each bucket sets the same angle on all four buttons: bucket 0 gives -90,
                        // bucket 90 gives 180, bucket 180 gives 90 and bucket 270 gives 0.
                        mBinding.switchCameraButton.setRotation(-90);
                        mBinding.captureButton.setRotation(-90);
                        mBinding.albumButton.setRotation(-90);
                        mBinding.closeButton.setRotation(-90);
                    } else {
                        return;
                    }
                } else if (orientation >= 70 && orientation <= 110) {
                    if (currentRotation != 90F) {
                        // 更新当前旋转角度
                        currentRotation = 90F;
                        AiLog.log("KLOG", "上次方向:" + lastOrientation + "  新方向：" + currentRotation);
                        // A 90-degree sensor reading maps to ROTATION_270, and 270 maps to
                        // ROTATION_90 below, because sensor degrees and display rotation turn in
                        // opposite directions.
                        targetRotation = Surface.ROTATION_270;
                        if (imageCapture != null) {
                            imageCapture.setTargetRotation(targetRotation);
                        }
                        if (imageAnalysis != null) {
                            imageAnalysis.setTargetRotation(targetRotation);
                        }
                        mBinding.switchCameraButton.setRotation(180);
                        mBinding.captureButton.setRotation(180);
                        mBinding.albumButton.setRotation(180);
                        mBinding.closeButton.setRotation(180);
                    } else {
                        return;
                    }
                } else if (orientation >= 160 && orientation <= 200) {
                    if (currentRotation != 180F) {
                        // 更新当前旋转角度
                        currentRotation = 180F;
                        AiLog.log("KLOG", "上次方向:" + lastOrientation + "  新方向：" + currentRotation);
                        targetRotation = Surface.ROTATION_180;
                        if (imageCapture != null) {
                            imageCapture.setTargetRotation(targetRotation);
                        }
                        if (imageAnalysis != null) {
                            imageAnalysis.setTargetRotation(targetRotation);
                        }
                        mBinding.switchCameraButton.setRotation(90);
                        mBinding.captureButton.setRotation(90);
                        mBinding.albumButton.setRotation(90);
                        mBinding.closeButton.setRotation(90);
                    } else {
                        return;
                    }
                } else if (orientation >= 250 && orientation <= 290){
                    if (currentRotation != 270F) {
                        // 更新当前旋转角度
                        currentRotation = 270F;
                        AiLog.log("KLOG", "上次方向:" + lastOrientation + "  新方向：" + currentRotation);
                        targetRotation = Surface.ROTATION_90;
                        if (imageCapture != null) {
                            imageCapture.setTargetRotation(targetRotation);
                        }
                        if (imageAnalysis != null) {
                            imageAnalysis.setTargetRotation(targetRotation);
                        }
                        mBinding.switchCameraButton.setRotation(0);
                        mBinding.captureButton.setRotation(0);
                        mBinding.albumButton.setRotation(0);
                        mBinding.closeButton.setRotation(0);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                // Reached only after a bucket change, since each unchanged or out-of-bucket branch
                // returns early.
                lastOrientation = currentRotation;
            }
        };

        // canDetectOrientation is false when no suitable sensor is present, and the listener is
        // then left disabled here.
        if (orientationListener.canDetectOrientation()) {
            AiLog.log("KLOG", "Can detect orientation");
            orientationListener.enable();
        } else {
            AiLog.log("KLOG", "Cannot detect orientation");
            orientationListener.disable();
        }
    }

    public final void startCamera() {
        // Computed before the listener runs. Example: display rotation ROTATION_90 gives RATIO_4_3
        // and ROTATION_180 gives RATIO_16_9.
        aspectRatio = toAspectRatioIndex(getWindowManager().getDefaultDisplay().getRotation());

        // The future already completed in initView, so this runnable is posted to the main thread
        // without waiting for the provider.
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                preview = new Preview.Builder().build();

                // Minimize-latency mode trades image quality for a shorter shutter delay. The
                // rotation is the value the orientation listener last set.
                imageCapture = new ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .setTargetAspectRatio(aspectRatio)
                        .setTargetRotation(targetRotation)
                        .build();

                // getDisplay returns a value only for an attached view, which the post in initView
                // ensures.
                AiLog.log("KLOG", "当前previewView方向：" + mBinding.cameraPreview.getDisplay().getRotation());

                imageAnalysis = new ImageAnalysis.Builder()
                        .setTargetAspectRatio(aspectRatio)
                        .setTargetRotation(targetRotation)
                        .build();
                // The analyzer can then be assigned to the instance
                imageAnalysis.setAnalyzer(cameraExecutor, new ImageAnalysis.Analyzer() {
                    @Override
                    public void analyze(@NonNull ImageProxy proxy) {
                    }
                });

                // Connects the preview use case to the view's surface so frames appear on screen.
                preview.setSurfaceProvider(mBinding.cameraPreview.getSurfaceProvider());

                cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(lensFacing)
                        .build();
                // Unbinding first drops the use cases from the previous call, including those
                // bound to the other lens, before the new set is bound.
                cameraProvider.unbindAll();

                // Binding to this activity's lifecycle lets CameraX open and close the camera as
                // the activity starts and stops.
                cameraProvider.bindToLifecycle(AiTakePhotoActivity.this, cameraSelector, preview, imageCapture, imageAnalysis);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Rotations 0 and 90 give 4:3, and 180 and 270 give 16:9.
     */
    public final int toAspectRatioIndex(int rotation) {
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_0) {
            return AspectRatio.RATIO_4_3;
        } else {
            return AspectRatio.RATIO_16_9;
        }
    }

    @Override
    public void onDestroy() {
        // Release SoundPool resources
        if (soundPool != null) {
            // Nulling the field after release makes onPause skip the stop call on a released pool.
            soundPool.release();
            soundPool = null;
        }
        if (cameraExecutor != null) {
            // shutdown accepts no new analyzer tasks but lets queued ones finish.
            cameraExecutor.shutdown();
        }
        orientationListener.disable();
        super.onDestroy();
    }

    // 生命周期管理
    @Override
    public void onResume() {
        super.onResume();
        orientationListener.enable();  // 启用方向监听
    }

    @Override
    public void onPause() {
        if (soundPool != null) {
            // Stops only the last shutter stream; the loaded sound stays available for the next
            // resume.
            soundPool.stop(streamId); // 停止快门音效
        }
        orientationListener.disable();  // 禁用方向监听
        super.onPause();
    }
}
