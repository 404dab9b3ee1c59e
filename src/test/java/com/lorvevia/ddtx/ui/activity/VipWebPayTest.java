/*
 * Drives the app under Robolectric against the test backend through the VIP prompt, the
 * WebActivity page and its "native" JS bridge, ddtx scheme routing, and the WeChat and Alipay
 * purchase flows. Each test starts from the agreed app state set up in startAgreed. Before acting,
 * a test reads the size of the backend's hit list for a path, then compares counts or scans only
 * the newer hits, so it sees just the requests it caused. Events the app raises are gathered by an
 * EventLog and checked by their numeric codes. tearDown stops the log, resets RxJava hooks, logs
 * the user out and drops the preference store, so the next test starts clean.
 */
package com.lorvevia.ddtx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lorvevia.ddtx.AppDriver.follow;
import static com.lorvevia.ddtx.AppDriver.login;
import static com.lorvevia.ddtx.AppDriver.nextStarted;
import static com.lorvevia.ddtx.AppDriver.settle;
import static com.lorvevia.ddtx.AppDriver.toast;
import static com.lorvevia.ddtx.AppDriver.waitFor;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.binding;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncryptUtils;
import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.user.OrderInfo;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.EventLog;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityVipDialogBinding;
import com.lorvevia.ddtx.databinding.ActivityWebBinding;
import com.lorvevia.ddtx.mvvm.viewmodel.WebViewModel;
import com.lorvevia.ddtx.wxapi.WXPayEntryActivity;
import com.lorvevia.lib_common.util.AppConstants;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.core.RouteNavigator;
import app.core.SchemeHandler;
import app.core.WebJsBridge;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import stubs.alipay.AlipayCashier;
import stubs.backend.StubBackend;

/**
 * From the app's start against the backend stand-in: the VIP prompt, the web page and its
 * JS bridge (the page's calls on "native" are made on the bridge object, as the WebView would),
 * the scheme, and buying VIP (WeChat is not installed here; Alipay's cashier is the stand-in that
 * answers "cancelled"; only markOrderPaid pays an order).
 */
@RunWith(AppTestRunner.class)
public class VipWebPayTest {
    /**
     * Shared by the runner; its hit lists only grow during a test, so tests work from sizes taken
     * beforehand.
     */
    private final StubBackend backend = AppTestRunner.backend();
    private final Application app = RuntimeEnvironment.getApplication();
    private EventLog log;
    /**
     * The EventLog's own code list, filled as events arrive; tests clear it or compare it whole
     * against List.of values.
     */
    private List<Integer> events;
    /**
     * Its opened list records each cashier the app opens, which lets the Alipay test count
     * payments that reached it.
     */
    private AlipayCashier cashier;

    @Before
    public void startAgreed() {
        // Installed before the app starts, so the payment code in the app picks it up from the
        // start.
        cashier = AlipayCashier.install();
        // the home screen the entry opens is not part of these jobs
        AppDriver.startAgreed();
        // Listening starts only once the app is up; later checks on events look at codes raised
        // after this point.
        log = EventLog.listen();
        events = log.codes;
    }

    @After
    public void tearDown() {
        log.stop();
        // Some tests set an error handler and scheduler handlers; without the reset they would
        // carry into later tests.
        RxJavaPlugins.reset();
        // login(...) in some tests leaves a current user behind; logging out makes each test begin
        // logged out.
        User.logout();
        com.lorvevia.api.util.SpHelper.instance = null; // the next test's app starts with its own store
    }

    @Test
    public void vipPromptOpensTheVipPageOrCloses() {
        // Counts taken before the prompt opens, so the waits below react only to requests the
        // dialog makes.
        int tracked = backend.hits("track/app.gif").size(), cartoons = backend.hits("chat/cartoons").size();
        // The source "video" shows up twice below: as l2 in the tracking query and as the web
        // intent's source extra.
        RouteNavigator.navigateToVipDialog("video");
        VipDialogActivity dialog = follow(VipDialogActivity.class);
        // Opening the dialog logs event 33.
        assertTrue(events.contains(33));
        waitFor("the cartoons", () -> backend.hits("chat/cartoons").size() > cartoons);
        // Only hits past the earlier count are scanned; one of them must carry both
        // k=vip_dialog_show and l2=video.
        waitFor("the tracked show", () -> backend.hits("track/app.gif").subList(tracked, backend.hits("track/app.gif").size())
                .stream().anyMatch(h -> h.query.contains("k=vip_dialog_show") && h.query.contains("l2=video")));
        ActivityVipDialogBinding binding = binding(dialog);
        // The VIP button starts WebActivity with the base URL and the dialog's source, and
        // finishes the dialog.
        binding.vipButtonView.performClick();
        settle(100);
        Intent web = nextStarted(WebActivity.class);
        assertEquals(AppConstants.baseUrl, web.getStringExtra("url"));
        assertEquals("video", web.getStringExtra("source"));
        assertTrue(dialog.isFinishing());

        // A second dialog checks the close path, which finishes without starting a page.
        RouteNavigator.navigateToVipDialog("video");
        VipDialogActivity again = follow(VipDialogActivity.class);
        settle(600);
        binding(again).closeView.performClick();
        settle(100);
        assertTrue(again.isFinishing());
        // nextStarted gives null here, so closing starts no web page.
        assertNull(nextStarted(WebActivity.class));
    }

    @Test
    public void webPageRunsTheBridge() throws Exception {
        // The page comes from the backend's base URL, which the link check below treats as the
        // app's own site.
        String url = backend.baseUrl() + "vip.html";
        // Routing only records the start intent; building the activity from that intent lets the
        // test step through the lifecycle itself.
        ARouter.getInstance().build("/app/aty/web").withString("url", url).navigation();
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, nextStarted(WebActivity.class)).create();
        WebActivity page = controller.get();
        WebView webView = binding(page).webView;
        // Right after create, the page URL from the intent is what the WebView loaded.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        controller.start().resume().visible();
        settle(200);
        // Once the page is resumed and visible, the last load is a javascript:heightChange( call,
        // so the page is told its height after it shows.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:heightChange("));
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getAllowFileAccess());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
        // the page has the bridge: a link to another site does not load in it
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("https://elsewhere.test/page")));
        // A link under the backend's base is not overridden and stays in the WebView.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(backend.baseUrl() + "web/privacy")));

        // the page's file input: the host's chooser offers images, the picked one goes back to the page
        Uri[][] picked = new Uri[1][];
        // The callback stores whatever the page would receive in picked[0]; the chooser params are
        // null because the host decides the type.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, (ValueCallback<Uri[]>) v -> picked[0] = v, null);
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri image = Uri.parse("content://media/external/images/1");
        // A RESULT_OK with a data URI reaches the callback as a one-element array.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked[0][0]);

        // The object the page calls as "native", taken from the WebView.
        WebJsBridge bridge = bridge(webView);
        // The bridge answers through evaluated JavaScript onInitSuccess(json); the JSON lies
        // between the first '(' and the last ')'.
        bridge.initUserInfoAndHardware();
        settle(50);
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onInitSuccess("));
        JSONObject init = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        // With no login the user block says isLogined false, and deviceKey is the device id that
        // DeviceUtils gives.
        assertFalse(init.getJSONObject("user").getBoolean("isLogined"));
        assertEquals(DeviceUtils.getDeviceId(ApiUtils.application), init.getJSONObject("user").getString("deviceKey"));
        // the page can check the sign: it is made over the random string and the timestamp, both sent
        assertEquals(EncryptUtils.encryptMD5ToString(init.getString("randStr") + init.getString("timestamp")).toLowerCase(),
                init.getString("sign"));

        // Called while logged out, login opens LoginDialogActivity.
        bridge.login("");
        settle(50);
        assertNotNull(nextStarted(LoginDialogActivity.class));

        bridge.goToPage("{\"scheme\":\"ddtx://web?url=https://page.test/help\"}");
        settle(50);
        assertEquals("https://page.test/help", nextStarted(WebActivity.class).getStringExtra("url"));

        // goBack finishes the activity here.
        bridge.goBack();
        assertTrue(page.isFinishing());
    }

    @Test
    public void schemeOnlyFollowsTheDdtxForm() {
        // Refused in turn: an empty string, JSON with no scheme, the link under "url" instead of
        // "scheme", a non-ddtx scheme, ddtx with no url parameter, and url that is not the first
        // parameter.
        for (String refused : new String[]{"", "{}", "{\"url\":\"ddtx://web?url=https://a.test\"}",
                "{\"scheme\":\"https://a.test?url=https://a.test\"}", "{\"scheme\":\"ddtx://web\"}",
                "{\"scheme\":\"ddtx://web?id=1&url=https://a.test\"}"}) {
            SchemeHandler.handleScheme(refused);
            settle(20);
            // The refused input is the message, so a failure names the case.
            assertNull(refused, nextStarted(WebActivity.class));
        }
        // The host page is accepted too, and everything after url= is kept, the target's own ?y=1
        // included.
        SchemeHandler.handleScheme("{\"scheme\":\"ddtx://page?url=https://a.test/x?y=1\"}");
        settle(20);
        assertEquals("https://a.test/x?y=1", nextStarted(WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void buyingNeedsALogin() {
        // No login here, so the purchase below stops before any order is placed.
        WebActivity page = openWeb(AppConstants.baseUrl);
        bridge(binding(page).webView).callPayment("{\"amount\":1990,\"pay_type\":2}");
        settle(100);
        // The login dialog opens and vip/buy gets no request.
        assertNotNull(nextStarted(LoginDialogActivity.class));
        assertTrue(backend.hits("vip/buy").isEmpty());
    }

    @Test
    public void weChatPayNeedsWeChatThenItsAnswerMakesTheUserVip() throws Exception {
        login("13900001001");
        WebActivity page = openWeb(AppConstants.baseUrl);
        ActivityWebBinding binding = binding(page);
        int buys = backend.hits("vip/buy").size();
        // pay_type 1 takes the WeChat path; WeChat is not installed, so the app shows the
        // not-installed string, places no order and drops payingState back to 0.
        bridge(binding.webView).callPayment("{\"amount\":1990,\"pay_type\":1,\"title\":\"month\"}");
        String noWeChat = app.getString(R.string.weixin_not_installed_can_not_weixin_pay);
        waitFor("the user refresh", () -> noWeChat.equals(toast()));
        assertEquals(buys, backend.hits("vip/buy").size());
        assertEquals(0, (int) binding.viewModel.payingState.get());

        // an order paid elsewhere, then WeChat hands its pay answer to the app
        String order = buyOrder();
        // Marked paid before the WeChat answer, so the user refresh that the answer starts already
        // sees a paid order.
        backend.markOrderPaid(order);
        // An ERR_OK PayResp logs 38 and starts a user refresh; once the user is VIP the page gets
        // onPaymentSuccess('ok') and event 16 is logged.
        answerFromWeChat(new PayResp(), BaseResp.ErrCode.ERR_OK);
        assertTrue(events.contains(38));
        waitFor("the user refresh", () -> User.getCurrent().isVip());
        assertEquals("javascript:onPaymentSuccess('ok')", shadowOf(binding.webView).getLastEvaluatedJavascript());
        assertTrue(events.contains(16));
    }

    @Test
    public void weChatAnswersMapToEvents38And39() {
        // The entry screen finishes after an answer; an ERR_OK PayResp logs exactly one 38.
        assertTrue(answerFromWeChat(new PayResp(), BaseResp.ErrCode.ERR_OK).isFinishing());
        assertEquals(List.of(38), events);
        events.clear();
        // A login answer (SendAuth.Resp) raises no pay event, so the list stays empty.
        answerFromWeChat(new SendAuth.Resp(), BaseResp.ErrCode.ERR_OK);
        assertTrue(events.isEmpty());
        // The cancel answer shows the cancel toast and logs 39; ERR_COMM logs 39 as well, which
        // makes [39, 39] after the clear.
        answerFromWeChat(new PayResp(), BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("用户已取消支付", toast());
        answerFromWeChat(new PayResp(), BaseResp.ErrCode.ERR_COMM);
        assertEquals(List.of(39, 39), events);
    }

    @Test
    public void alipayOrdersOnceAndACancelledCashierLeavesItUnpaid() {
        login("13900001002");
        // Registering Alipay's package makes the app see Alipay as installed.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        WebActivity page = openWeb(AppConstants.baseUrl);
        ActivityWebBinding binding = binding(page);
        WebJsBridge bridge = bridge(binding.webView);
        int buys = backend.hits("vip/buy").size();
        // the guard: while an order is being placed, a second one is dropped
        binding.viewModel.payingState.set(1);
        // With payingState at 1, this createOrder sends nothing to vip/buy.
        binding.viewModel.createOrder(0, 1990, 2, 0);
        settle(200);
        assertEquals(buys, backend.hits("vip/buy").size());
        // The guard is cleared so the real purchase below can place its order.
        binding.viewModel.payingState.set(0);

        // pay_type 2 places one vip/buy order with "pay_type":2 in its body, opens the cashier
        // once, and the cashier's cancel answer ends in the cancel toast.
        bridge.callPayment("{\"amount\":1990,\"pay_type\":2,\"title\":\"month\"}");
        waitFor("the cashier's answer", () -> "用户已取消支付".equals(toast()));
        assertEquals(buys + 1, backend.hits("vip/buy").size());
        assertTrue(backend.hits("vip/buy").get(buys).body.contains("\"pay_type\":2"));
        assertEquals(1, cashier.opened.size());
        // After the cancel, payingState is back to 0 while orderId still holds the placed order.
        assertEquals(0, (int) binding.viewModel.payingState.get());
        assertNotNull(binding.viewModel.orderId.get());

        // a signing order that comes back without Alipay's data opens no cashier and throws nothing
        // (RxJava would hand the error to the main thread's uncaught handler, which ends the app)
        Throwable[] thrown = new Throwable[1];
        // Errors that RxJava cannot deliver land in thrown[0] instead of ending the run.
        RxJavaPlugins.setErrorHandler(e -> thrown[0] = e);
        settle(1000);
        // The next vip/buy answer has only an order_id and no Alipay data.
        backend.answerNext("vip/buy", "{\"code\":200,\"msg\":\"success\",\"data\":{\"order_id\":\"O-sign\"}}");
        // is_contract 1 makes it a signing order; the wait ends once orderId shows the canned id.
        bridge.callPayment("{\"amount\":1990,\"pay_type\":2,\"is_contract\":1,\"title\":\"month\"}");
        waitFor("the signing order", () -> "O-sign".equals(binding.viewModel.orderId.get()));
        settle(100);
        // The cashier count stays at 1: no second cashier was opened.
        assertEquals(1, cashier.opened.size());
        assertNull(thrown[0]);
    }

    @Test
    public void orderPollEndsOnAFinalStatusOrAfter20Polls() throws Exception {
        login("13900001003");
        WebActivity page = openWeb(AppConstants.baseUrl);
        ActivityWebBinding binding = binding(page);
        WebViewModel vm = binding.viewModel;
        WebView webView = binding.webView;
        // unpaid (1): one poll, then "failed"; paid (3): "ok"
        String order = buyOrder();
        // Snapshot of vip/order polls; for an unpaid order exactly one more poll is expected.
        int polls = backend.hits("vip/order").size();
        vm.queryOrder(order);
        waitFor("the poll's end", () -> "javascript:onPaymentSuccess('failed')".equals(shadowOf(webView).getLastEvaluatedJavascript()));
        assertEquals(polls + 1, backend.hits("vip/order").size());
        // After the backend marks the order paid, the same query ends with onPaymentSuccess('ok').
        backend.markOrderPaid(order);
        vm.queryOrder(order);
        waitFor("the poll's end", () -> "javascript:onPaymentSuccess('ok')".equals(shadowOf(webView).getLastEvaluatedJavascript()));

        // processing (2) polls once a second, 20 times at most, then reports "failed"
        int[] asked = new int[1];
        // The computation scheduler becomes a TestScheduler, so the one-second delays pass only
        // when clock is advanced; io work runs at once on the calling thread.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Swapping the view model's private mModel makes each getOrderDetail return status 2 and
        // count the call in asked[0].
        java.lang.reflect.Field model = com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel.class.getDeclaredField("mModel");
        model.setAccessible(true);
        model.set(vm, new app.model.AiModel(null) {
            @Override
            public Observable getOrderDetail(String orderId) {
                asked[0]++;
                BaseRep<com.lorvevia.api.entity.user.OrderDetail> rep = new BaseRep<>();
                rep.code = 200;
                rep.data = new com.lorvevia.api.entity.user.OrderDetail();
                rep.data.setStatus(2);
                return Observable.just(rep);
            }
        });
        vm.queryOrder(order);
        // 25 steps is more than 20, so the stop comes from the poll limit and not from running out
        // of steps; each step drains the main looper, then moves the clock one second.
        for (int s = 0; s < 25; s++) {
            shadowOf(Looper.getMainLooper()).idle();
            clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly 20 polls, then 'failed', and queryCount is back at 0.
        assertEquals(20, asked[0]);
        assertEquals("javascript:onPaymentSuccess('failed')", shadowOf(webView).getLastEvaluatedJavascript());
        assertEquals(0, vm.queryCount);
    }

    // ---- the host's part and small helpers ----

    private WebActivity openWeb(String url) {
        // The source extra is set to "test"; follow hands back the activity that was started.
        ARouter.getInstance().build("/app/aty/web").withString("url", url).withString("source", "test").navigation();
        return follow(WebActivity.class);
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with a gesture and no redirect, so only the URL decides
        // shouldOverrideUrlLoading.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    private static WebJsBridge bridge(WebView webView) {
        // Robolectric's WebView keeps the objects added with addJavascriptInterface under their
        // names; the app uses "native".
        return (WebJsBridge) shadowOf(webView).getJavascriptInterface("native");
    }

    private WXPayEntryActivity answerFromWeChat(BaseResp resp, int errCode) {
        // setup runs the full lifecycle; onResp is then called directly with the answer, which
        // settle lets finish.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        resp.errCode = errCode;
        entry.onResp(resp);
        settle(50);
        return entry;
    }

    /** An order of the logged-in user, placed through the app's model as the page's buy does. */
    @SuppressWarnings("unchecked")
    private String buyOrder() {
        // Uses a fresh AiModel with the logged-in session and the same amount and pay type as the
        // page; an error is swallowed, so a failed order shows only as the wait below never being
        // met.
        String[] id = new String[1];
        new app.model.AiModel(null).createOrder(0, 1990, 2)
                .subscribe(r -> id[0] = ((BaseRep<OrderInfo>) r).data.getOrder_id(), e -> { });
        waitFor("the order", () -> id[0] != null);
        return id[0];
    }
}
