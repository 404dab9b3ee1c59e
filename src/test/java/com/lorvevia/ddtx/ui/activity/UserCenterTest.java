/*
 * Tests of the user center, opened from the home screen's avatar, logged out and logged in with a
 * phone number. open starts the app, logs in when a phone is given, taps the avatar and waits for
 * the logged-in section. The other helpers read what a tap started, the label of an entry, the
 * topmost popup of a type and the JSON body of the last request to a path. The tests cover which
 * entries open which screens, the VIP text for each membership state, the avatar's
 * pick-crop-upload flow, saving the profile, the about page's hidden app info and the rest popup's
 * minute list. FreshProcessApp.forget runs after each test.
 */
package com.lorvevia.ddtx.ui.activity;

import static com.lorvevia.ddtx.AppDriver.app;
import static com.lorvevia.ddtx.AppDriver.settle;
import static com.lorvevia.ddtx.AppDriver.tap;
import static com.lorvevia.ddtx.AppDriver.waitFor;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.binding;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.HostGallery;
import com.lorvevia.ddtx.EventLog;
import com.lorvevia.ddtx.FreshProcessApp;
import com.lorvevia.ddtx.databinding.ActivityAboutBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityEditUserInfoBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityUserCenterBindingImpl;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.lib_common.util.PopupUtils;
import com.lorvevia.lib_common.view.popup.RestPopupView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import dialog.LoadingDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import stubs.backend.StubBackend;

/**
 * From the app's start against the backend stand-in: the user center (opened by the
 * home screen's avatar), its menu, VIP text and avatar, editing the profile, the about page and
 * the rest settings popup.
 */
@RunWith(AppTestRunner.class)
public class UserCenterTest {

    /**
     * Each test instance takes the backend from AppTestRunner; membership changes and hit counts
     * are made through it.
     */
    private final StubBackend backend = AppTestRunner.backend();
    private UserCenterActivity center;
    private ActivityUserCenterBindingImpl b;
    private MainViewModel vm;

    @After
    public void forget() {
        FreshProcessApp.forget();
    }

    /** Starts the app, logs the phone's user in (none for null) and opens the user center. */
    private String open(String phone) {
        MainActivity home = AppDriver.startAgreed(MainActivity.class);
        // login returns the user's id, which the VIP and rest tests pass to the backend and to
        // AppPrefs.
        String id = phone == null ? null : AppDriver.login(phone);
        tap(binding(home).imageViewN);
        center = AppDriver.follow(UserCenterActivity.class);
        b = (ActivityUserCenterBindingImpl) binding(center);
        vm = viewModel(center);
        if (phone != null) {
            // mboundView6 is shown once the logged-in user has loaded; logged out it stays hidden,
            // so there is nothing to wait for.
            waitFor("the user", () -> b.mboundView6.getVisibility() == View.VISIBLE);
        }
        return id;
    }

    /** What the tap opened. */
    private static Intent opens(View v) {
        // Drains screens started earlier so that the next started activity can only come from this
        // tap.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // what opened before
        }
        tap(v);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("the tap opens a screen", next);
        return next;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The entry's label: the first text in it or, for an icon, beside it. */
    private static String label(View entry) {
        // A text entry is searched itself, while an icon entry is searched through its parent; the
        // first TextView wins, and null means none was found.
        ViewGroup group = entry instanceof ViewGroup ? (ViewGroup) entry : (ViewGroup) entry.getParent();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                return ((TextView) group.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private static <T extends View> T shown(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Searched from the last child, so the overlay added most recently is found first.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    private JsonObject lastBody(String path) {
        return JsonParser.parseString(AppDriver.lastHit(path).body).getAsJsonObject();
    }

    @Test
    public void loggedOutTheGatedEntriesAskToLogInAndTheOthersOpenWhatTheyName() {
        open(null);
        // Logged out, the user-info request is refused; the loading popup must close before the
        // entries are tapped.
        waitFor("the loading popup to go (the user info is refused)", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        assertEquals(View.VISIBLE, b.mboundView4.getVisibility());
        assertEquals(View.GONE, b.mboundView6.getVisibility());

        String login = LoginDialogActivity.class.getName();
        assertEquals("账号管理", label(b.pointView1));
        assertEquals(login, screen(opens(b.pointView1)));
        assertEquals("休息提醒", label(b.pointView3));
        assertEquals(login, screen(opens(b.pointView3)));
        // The rest entry opens the login screen instead of the rest popup.
        assertNull(shown(center, RestPopupView.class));
        assertEquals("意见反馈", label(b.pointView2));
        assertEquals(login, screen(opens(b.pointView2)));
        assertEquals(login, screen(opens(b.frameContainer)));
        assertEquals(login, screen(opens(b.pointView7)));

        assertEquals("关于我们", label(b.pointView));
        assertEquals(AboutActivity.class.getName(), screen(opens(b.pointView)));
        assertEquals("会员中心", label(b.vipPointView));
        Intent vip = opens(b.vipPointView);
        assertEquals(WebActivity.class.getName(), screen(vip));
        // The member center opens WebActivity at AppConstants.baseUrl, with "mine" as its source.
        assertEquals(AppConstants.baseUrl, vip.getStringExtra("url"));
        assertEquals("mine", vip.getStringExtra("source"));
        assertEquals("隐私政策", label(b.pointView6));
        Intent help = opens(b.pointView6);
        assertEquals(AppConstants.helpPageUrl, help.getStringExtra("url"));
        assertEquals("隐私政策", help.getStringExtra("title"));
    }

    @Test
    public void loggedInTheAccountFeedbackAndEditEntriesOpenTheirScreens() {
        open("13900005001");
        assertEquals(View.GONE, b.mboundView4.getVisibility());

        assertEquals(AccountActivity.class.getName(), screen(opens(b.pointView1)));
        Intent feedback = opens(b.pointView2);
        assertEquals(WebActivity.class.getName(), screen(feedback));
        assertEquals(AppConstants.feedbackUrl, feedback.getStringExtra("url"));
        assertEquals(EditUserInfoActivity.class.getName(), screen(opens(b.pointView9)));
        assertEquals(EditUserInfoActivity.class.getName(), screen(opens(b.nicknameView)));
    }

    @Test
    public void theVipTextFollowsTheMembershipTheBackendAnswers() {
        String id = open("13900005002");
        User user = User.getCurrent();
        assertEquals(user.getNickname(), b.nicknameView.getText().toString());
        // The second line shows the user's age followed by 岁.
        assertEquals(user.getAge() + "岁", b.phoneView.getText().toString());
        assertEquals("开通会员", b.levelText.getText().toString());
        assertEquals("开通会员，畅享更多权益", b.vipText.getText().toString());

        backend.setMembership(id, 1, 0, "2030-05-01 10:00:00");
        reload("续费会员");
        // The expiry shows its date without the time: "2030-05-01 10:00:00" becomes "2030-05-01".
        assertEquals("会员过期日期：2030-05-01", b.vipText.getText().toString());
        assertTrue(vm.isVip.get());

        backend.setMembership(id, 1, 1, null);
        reload("终身会员");
        // For this state the button reads 终身会员 and the VIP text is empty.
        assertEquals("", b.vipText.getText().toString());

        backend.setMembership(id, 2, 0, null);
        reload("开通会员");
        assertEquals("您的会员已过期，请及时充值", b.vipText.getText().toString());
        // For this state the expired message is shown and isVip turns false.
        assertFalse(vm.isVip.get());
    }

    /** A profile change (event 16) reloads the user. */
    private void reload(String vipButton) {
        // Posting event 16 makes the user center reload the user, the same path that a profile
        // save takes.
        EventBusUtils.postEvent(new Event<>(16));
        waitFor(vipButton, () -> vipButton.equals(b.levelText.getText().toString()));
    }

    @Test
    public void anAvatarIsPickedCroppedSquareWithin1080UploadedAndShown() throws Exception {
        open("13900005003");
        File photo = new File(app().getFilesDir(), "beach.jpg");
        // A 1600×1200 photo, so the crop must make it square and scale it down to 1080.
        Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri picked = HostGallery.add(photo.getPath());

        tap(b.frameContainer);
        // the system asks for the photos; meanwhile the tip says why
        ShadowActivity.PermissionsRequest ask = shadowOf(center).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, ask.requestedPermissions[0]);
        // The tip explaining the photo permission is shown while the system asks and hidden once
        // the result arrives.
        assertEquals(View.VISIBLE, b.pointView8.getVisibility());
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The result is delivered by hand so that the activity's permission callback runs.
        center.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle(100);
        assertEquals(View.GONE, b.pointView8.getVisibility());

        ShadowActivity.IntentForResult pick = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(center).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        settle(100);

        ShadowActivity.IntentForResult crop = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // Runs the real crop screen on the app's crop intent, then hands its result back to the
        // user center.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropper.cropAndSave();
        shadowOf(center).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The save is done when the current user's avatar points at an uploaded file under
        // "files/".
        waitFor("the new avatar", () -> backend.hits("user/perfection").size() > 0 && User.getCurrent().getAvatar().contains("files/"));
        String avatar = lastBody("user/perfection").get("avatar").getAsString();
        assertEquals(avatar, User.getCurrent().getAvatar());
        // The uploaded image is fetched from the backend and must be 1080 by 1080.
        java.awt.image.BufferedImage uploaded = javax.imageio.ImageIO.read(new URL(avatar));
        assertEquals(1080, uploaded.getWidth());
        assertEquals(1080, uploaded.getHeight());
        // the user center loads the new picture into the avatar
        String file = avatar.substring(avatar.lastIndexOf('/'));
        waitFor("the avatar shown", () -> backend.hits(file).size() > 1);
    }

    private ActivityEditUserInfoBindingImpl openEdit(String phone) {
        open(phone);
        tap(b.pointView9);
        EditUserInfoActivity edit = AppDriver.follow(EditUserInfoActivity.class);
        ActivityEditUserInfoBindingImpl e = (ActivityEditUserInfoBindingImpl) binding(edit);
        // The form is ready once the current nickname has been filled in.
        waitFor("the form", () -> e.etNickname.getText().length() > 0);
        return e;
    }

    @Test
    public void theProfileIsSavedWithTheNicknameBirthDateAndABoyAs1() {
        ActivityEditUserInfoBindingImpl e = openEdit("13900005004");
        EditUserInfoActivity edit = (EditUserInfoActivity) e.getRoot().getContext();
        e.etNickname.setText("小明");
        tap(e.tvBirthday);
        PopupUtils.DatePickerPopupView picker = (PopupUtils.DatePickerPopupView) edit.datePicker;
        assertTrue(picker.isShow());
        picker.year.setValue(2018);
        // Month 6 is written zero-padded, giving "2018-06-15".
        picker.month.setValue(6);
        picker.day.setValue(15);
        picker.findViewById(com.lorvevia.lib_common.R.id.btnConfirm).performClick();
        settle(100);
        assertEquals("2018-06-15", e.tvBirthday.getText().toString());
        tap(e.ivBoy);

        EventLog events = EventLog.listen();
        // mboundView8 saves the profile; event 16 is posted once the save succeeds.
        tap(e.mboundView8);
        waitFor("the save", () -> events.has(16));
        events.stop();
        JsonObject sent = lastBody("user/perfection");
        assertEquals("小明", sent.get("nickName").getAsString());
        assertEquals("2018-06-15", sent.get("birth_date").getAsString());
        assertEquals(1, sent.get("gender").getAsInt());
        assertTrue(edit.isFinishing());
        waitFor("the new name in the user center", () -> "小明".equals(b.nicknameView.getText().toString()));
    }

    @Test
    public void aGirlIsSavedAs2AndAnEmptyNicknameIsNotSent() {
        ActivityEditUserInfoBindingImpl e = openEdit("13900005005");
        String name = e.etNickname.getText().toString();
        // mboundView3 clears the nickname field.
        tap(e.mboundView3);
        assertEquals("", e.etNickname.getText().toString());
        tap(e.ivGirl);
        int saves = backend.hits("user/perfection").size();
        tap(e.mboundView8);
        waitFor("the save", () -> backend.hits("user/perfection").size() > saves);
        JsonObject sent = lastBody("user/perfection");
        // An empty nickname is left out of the request, so the saved name stays as it was, and a
        // girl is sent as 2.
        assertFalse(sent.has("nickName"));
        assertEquals(2, sent.get("gender").getAsInt());
        waitFor("the user reloaded", () -> User.getCurrent().getGender() == 2);
        assertEquals(name, User.getCurrent().getNickname());
    }

    @Test
    public void aboutShowsTheVersionAndElevenTapsOnTheLogoTheAppInfo() {
        open(null);
        tap(b.pointView);
        AboutActivity about = AppDriver.follow(AboutActivity.class);
        ActivityAboutBindingImpl a = (ActivityAboutBindingImpl) binding(about);
        assertEquals("v1.0.16", a.titleText.getText().toString());
        // Ten taps on the logo do not show the app info; the eleventh does.
        for (int i = 0; i < 10; i++) {
            a.backButton.performClick();
        }
        settle(100);
        assertNull(about.findViewById(com.lorvevia.lib_common.R.id.et_appInfo));
        a.backButton.performClick();
        settle(100);
        EditText info = about.findViewById(com.lorvevia.lib_common.R.id.et_appInfo);
        assertTrue(info.getText().toString().contains(about.getPackageName()));
    }

    @Test
    public void restSettingsAreSavedWithin5To60MinutesAndReadBack() {
        String id = open("13900005006");
        EventLog events = EventLog.listen();
        tap(b.pointView3);
        RestPopupView rest = shown(center, RestPopupView.class);
        settle(1000);
        // The list starts centred on 30 minutes.
        assertEquals("30min", centred(rest));

        rest.appSwitch.performClick();
        // Turning the app-use switch on saves it for this user and posts event 36.
        assertTrue(AppPrefs.isAppUseEnabled(id));
        assertTrue(events.has(36));
        rest.restSwitch.performClick();
        int item = rest.recyclerView.getChildAt(0).getWidth();
        // Scrolling by two items moves from 30 to 40, so each item is 5 minutes; scrolling 40 more
        // stops at the end, 60.
        rest.recyclerView.smoothScrollBy(2 * item, 0);
        settle(1000);
        assertEquals(40, AppPrefs.getRestMinutes(id));
        rest.recyclerView.smoothScrollBy(40 * item, 0);
        settle(2000);
        assertEquals(60, AppPrefs.getRestMinutes(id));
        // A click on the popup closes it and saves the rest switch.
        rest.performClick();
        settle(100);
        assertNull(shown(center, RestPopupView.class));
        assertTrue(AppPrefs.isRestTimeEnabled(id));

        tap(b.pointView3);
        RestPopupView again = shown(center, RestPopupView.class);
        settle(1000);
        assertTrue(again.appSwitch.isChecked());
        assertTrue(again.restSwitch.isChecked());
        // Reopened, the popup reads back both switches and the 60 minutes; 40 items back stop at
        // the start, 5.
        assertEquals("60min", centred(again));
        again.recyclerView.smoothScrollBy(-40 * item, 0);
        settle(2000);
        assertEquals(5, AppPrefs.getRestMinutes(id));
        events.stop();
    }

    /** The minutes under the list's centre, where it snaps. */
    private static String centred(RestPopupView rest) {
        // The snap helper's view is the item under the list's centre, whose text shows the chosen
        // minutes.
        View snapped = rest.snapHelper.findSnapView(rest.layoutManager);
        return ((TextView) snapped.findViewById(com.lorvevia.lib_common.R.id.tv_rest_time)).getText().toString();
    }
}
