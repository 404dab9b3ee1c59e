/*
 * Drives the photo question screen in Robolectric. Each test opens the home screen and writes a
 * small JPEG into the app's external pictures folder. It then starts AiPhotoActivity with that
 * file's uri and path and checks the stub backend's recorded hits, the binding's views and the
 * view model. The fields photo, vm and b are filled only by openPhoto, so every test calls it
 * before reading them. Hit counts are taken before acting, so each assertion indexes only requests
 * made after that point. The property "ddtx.speech.heard" sets what speech hears, and start clears
 * it.
 */
package com.lorvevia.ddtx.ui.activity;

import static com.lorvevia.ddtx.AppDriver.app;
import static com.lorvevia.ddtx.AppDriver.backend;
import static com.lorvevia.ddtx.AppDriver.press;
import static com.lorvevia.ddtx.AppDriver.settle;
import static com.lorvevia.ddtx.AppDriver.toast;
import static com.lorvevia.ddtx.AppDriver.waitFor;
import static com.lorvevia.ddtx.ui.activity.SelectAiRoleTest.engineOption;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.binding;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.lorvevia.api.entity.ai.ChatResult;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.FreshProcessApp;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityAiPhotoBindingImpl;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.lib_common.util.AppPrefs;

import org.junit.Before;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import stubs.backend.StubBackend;

/**
 * Asking the AI about a photo: the home screen is up, and the photo screen gets a
 * picture as the taking screen hands it on ({uri, path}), against the backend stand-in (which lets
 * a child without VIP ask 3 questions a photo).
 */
@RunWith(AppTestRunner.class)
@Config(application = FreshProcessApp.class)
public class AiPhotoTest {

    /**
     * Runs once after the last test of the class, calling FreshProcessApp.forget as its name says,
     * so the next class gets a fresh process.
     */
    @AfterClass
    public static void leaveAFreshProcess() {
        FreshProcessApp.forget();
    }

    /**
     * Request recorder: hits(path) lists the requests made so far to one endpoint, in order, so
     * tests index into it by earlier counts.
     */
    private StubBackend backend;
    private AiPhotoActivity photo;
    private MainViewModel vm;
    private ActivityAiPhotoBindingImpl b;

    @Before
    public void start() {
        backend = backend();
        // Cleared before each test so heard text left from another test cannot turn a mic press
        // into a question.
        System.setProperty("ddtx.speech.heard", "");
    }

    /** From the app's start to the photo screen with a picture, which is uploaded at once. */
    private void openPhoto() throws IOException {
        MainActivity main = AppDriver.startAgreed(MainActivity.class);
        // A character must be chosen first, since the upload is checked for cartoons_id.
        waitFor("the character", () -> viewModel(main).currentCartoon.get() != null);
        // A real 64 by 48 JPEG is written so the upload sends a file named photo.jpg, which the
        // first test looks for in the multipart body.
        File jpeg = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The same two extras the taking screen hands on: the file uri as a string and the plain
        // file path.
        main.startActivity(new Intent(main, AiPhotoActivity.class)
                .putExtra("uri", Uri.fromFile(jpeg).toString()).putExtra("path", jpeg.getPath()));
        photo = AppDriver.follow(AiPhotoActivity.class);
        vm = viewModel(photo);
        b = (ActivityAiPhotoBindingImpl) binding(photo);
    }

    /**
     * Requests to the endpoint that answers questions about the photo.
     */
    private List<StubBackend.Hit> asked() {
        return backend.hits("chat/photos/chat");
    }

    /**
     * Text given to the TTS engine, so a test can check the shown subtitle is also what was
     * spoken.
     */
    private String spoken() {
        return (String) engineOption(photo.ttsHelper.ttsEngine, "tts_text");
    }

    @Test
    public void thePhotoIsAnsweredWithQuestionsThatCanBeAskedByTapOrVoiceUntilVipIsNeeded() throws IOException {
        // Counted before opening, so get(uploads) and get(before) point at this test's own
        // requests even if earlier tests left hits behind.
        int uploads = backend.hits("chat/photos/upload").size();
        int before = asked().size();
        openPhoto();

        // imageId is 0 until the upload's reply is handled, so a nonzero id marks the first answer
        // as arrived.
        waitFor("the answer", () -> vm.imageId.get() != 0);
        StubBackend.Hit upload = backend.hits("chat/photos/upload").get(uploads);
        assertTrue(upload.body.contains("filename=\"photo.jpg\"") && upload.body.contains("cartoons_id"));
        String answer = b.subtitleText.getText().toString();
        assertTrue(answer.contains("我看到你拍的照片啦"));
        assertEquals(answer, spoken());
        assertEquals("这是什么？", b.questionText1.getText().toString());
        assertEquals(View.VISIBLE, b.firstlinearLayout.getVisibility());

        // a tapped question goes with the photo's id
        settle(500);
        b.questionLayout1.performClick();
        // The wait needs both a new chat request and a subtitle that echoes the tapped question.
        waitFor("the first answer", () -> asked().size() == before + 1
                && b.subtitleText.getText().toString().contains("这是什么"));
        // The photo's id goes in the JSON body as a number, e.g. id 7 gives "image_id":7.
        assertTrue(asked().get(before).body.contains("\"image_id\":" + vm.imageId.get()));
        assertEquals(b.subtitleText.getText().toString(), spoken());
        assertEquals("它是什么颜色的？", b.questionText1.getText().toString());
        assertFalse(b.firstlinearLayout.getVisibility() == View.VISIBLE);

        // or is said into the mic
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the mic allowed, this text becomes the question when the mic button is pressed.
        System.setProperty("ddtx.speech.heard", "它会飞吗");
        press(b.micButton, 100, 600, 300);
        waitFor("the spoken question's answer", () -> b.subtitleText.getText().toString().contains("它会飞吗"));
        // Index before + 1 is the second question of this photo, the spoken one.
        assertTrue(asked().get(before + 1).body.contains("它会飞吗"));

        settle(500);
        b.questionLayout2.performClick();
        // Third question; waiting until isWaitingReply is false makes sure its reply is handled
        // before the fourth tap.
        waitFor("the third answer", () -> asked().size() == before + 3 && !vm.isWaitingReply.get());

        // the fourth question needs VIP
        settle(500);
        // The backend lets a non-VIP child ask 3 questions a photo, so this fourth tap opens the
        // VIP dialog instead.
        b.questionLayout1.performClick();
        // A one-element array lets the lambda keep the intent it found, since a captured local
        // must be effectively final.
        Intent[] vip = new Intent[1];
        waitFor("the VIP dialog", () -> (vip[0] = AppDriver.nextStarted(VipDialogActivity.class)) != null);
        assertEquals("aichat", vip[0].getStringExtra("source"));
        assertTrue(toast().contains("会员"));
    }

    @Test
    public void aDeniedMicAsksNothingAndOnHuaweiTheMicNeedsLoginFirst() throws IOException {
        openPhoto();
        waitFor("the answer", () -> vm.imageId.get() != 0);
        // Counted after the first answer, so any question from the mic would raise it.
        int before = asked().size();
        System.setProperty("ddtx.speech.heard", "它会飞吗");

        // Without RECORD_AUDIO the press shows the permission tip and asks for the permission
        // instead of recording.
        press(b.micButton, 100, 600, 300);
        assertTrue(vm.micPermissionTipVisible.get());
        // The request code the activity used is read back so the denial reaches the same code.
        int request = shadowOf(photo).getLastRequestedPermission().requestCode;
        photo.onRequestPermissionsResult(request, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_DENIED});
        settle(1000);
        assertFalse(vm.micPermissionTipVisible.get());
        assertEquals(photo.getString(R.string.no_microphone_permission), toast());
        assertTrue(AppPrefs.isMicDeniedForever());
        assertFalse(vm.isRecording.get());
        assertEquals(before, asked().size());

        // Setting DDTX_CHANNEL to huawei in the package meta-data makes a mic press open the login
        // dialog, even with the permission now granted.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .applicationInfo.metaData.putString("DDTX_CHANNEL", "huawei");
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        press(b.micButton, 100, 600, 300);
        Intent login = AppDriver.nextStarted(LoginDialogActivity.class);
        assertNotNull(login);
        assertFalse(vm.isRecording.get());
        settle(1000);
        // After a second of settling no question has reached the chat endpoint.
        assertEquals(before, asked().size());
    }

    @Test
    public void aReplyShowsAtMostFourQuestions() throws IOException {
        openPhoto();
        waitFor("the answer", () -> vm.imageId.get() != 0);
        // A reply built by hand with five questions, posted straight to topicEvent so it passes
        // the same observer as a backend reply.
        ChatResult five = new ChatResult();
        five.role = 2;
        five.image_id = 7;
        five.content = "这是一朵花";
        five.question = new String[] {"一", "二", "三", "四", "五"};

        vm.topicEvent().setValue(five);
        settle(100);

        // The four question slots in order; the fifth question has no slot.
        TextView[] texts = {b.questionText1, b.questionText2, b.questionText3, b.firstTextView};
        View[] rows = {b.questionLayout1, b.questionLayout2, b.questionLayout3, b.firstlinearLayout};
        for (int i = 0; i < 4; i++) {
            assertEquals(five.question[i], texts[i].getText().toString());
            assertEquals(View.VISIBLE, rows[i].getVisibility());
        }
        // The reply's image_id replaces the photo id in the view model.
        assertEquals(7, (int) vm.imageId.get());
    }
}
