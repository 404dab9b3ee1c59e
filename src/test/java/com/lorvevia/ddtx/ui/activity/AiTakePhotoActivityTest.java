/*
 * Checks the photo taking screen opened from the home screen's camera button. start installs
 * HostCamera, grants camera and media permissions and waits until CameraX has bound imageCapture;
 * stop shuts HostCamera down and calls FreshProcessApp.forget. One test flips the lens and sends a
 * gallery pick on to AiPhotoActivity; the other refuses the gallery permission and checks no
 * picker opens.
 */
package com.lorvevia.ddtx.ui.activity;

import static com.lorvevia.ddtx.AppDriver.app;
import static com.lorvevia.ddtx.AppDriver.settle;
import static com.lorvevia.ddtx.AppDriver.waitFor;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.binding;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.camera.core.CameraSelector;

import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.FreshProcessApp;
import com.lorvevia.ddtx.HostCamera;
import com.lorvevia.ddtx.HostGallery;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityAiTakePhotoBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Taking a photo to ask about, from the home's camera button against the backend
 * stand-in, in landscape (the app's tablet layout). CameraX binds to the host's cameras
 * (HostCamera), which deliver no frames, so the picture comes from the gallery (HostGallery).
 */
@RunWith(AppTestRunner.class)
@Config(application = FreshProcessApp.class)
public class AiTakePhotoActivityTest {

    private AiTakePhotoActivity camera;
    private ActivityAiTakePhotoBinding b;

    @Before
    public void start() {
        HostCamera.install();
        // Both are granted up front so the camera can bind at once; the second test then withdraws
        // the media one.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity home = AppDriver.startAgreed(MainActivity.class);
        waitFor("a character", () -> viewModel(home).currentCartoon.get() != null);
        settle(600);
        binding(home).imageViewQ.performClick();
        camera = AppDriver.follow(AiTakePhotoActivity.class);
        b = binding(camera);
        // Ready once imageCapture exists and the provider reports it bound; tests read lensFacing
        // and cameraProvider from the activity.
        waitFor("the camera", () -> camera.imageCapture != null && camera.cameraProvider.isBound(camera.imageCapture));
    }

    @After
    public void stop() throws Exception {
        HostCamera.shutDown();
        FreshProcessApp.forget();
    }

    @Test
    public void flipsTheCameraAndHandsAPickedPhotoToTheQuestionScreen() {
        // The back lens is the default.
        assertEquals(CameraSelector.LENS_FACING_BACK, camera.lensFacing);
        settle(600);
        b.switchCameraButton.performClick();
        // Flipping rebinds, so the wait needs the front lens and imageCapture bound again.
        waitFor("the front camera", () -> camera.lensFacing == CameraSelector.LENS_FACING_FRONT
                && camera.cameraProvider.isBound(camera.imageCapture));

        settle(600);
        b.albumButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // HostGallery.add registers a file at that path and returns a uri for it, which the screen
        // turns back into the path it hands on.
        Uri photo = HostGallery.add("/storage/emulated/0/Pictures/ddtx/cat.jpg");
        // The result is delivered for the same intent, with the photo's uri as data.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        Intent ask = AppDriver.nextStarted(AiPhotoActivity.class);
        assertEquals(photo.toString(), ask.getStringExtra("uri"));
        assertEquals("/storage/emulated/0/Pictures/ddtx/cat.jpg", ask.getStringExtra("path"));
        // After handing the photo on, the taking screen finishes.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void aRefusedGalleryPermissionOpensNoPicker() {
        shadowOf(app()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        settle(600);
        b.albumButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
        // The denial is delivered with the request code and permissions the activity asked for.
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals(app().getString(R.string.no_permission), AppDriver.toast());
        // Drains every activity started for result; none may be a pick.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(camera).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals("no picker", Intent.ACTION_PICK, next.intent.getAction());
        }
    }
}
