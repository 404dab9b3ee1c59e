/*
 * Shows a web page in a WebView and links it to native login, ordering and payment. The page calls
 * native code through the "native" JavaScript interface backed by jsBridge. Results go back to the
 * page as calls to its functions onLoginComplete, onPaymentSuccess, onInitSuccess and
 * heightChange. Purchases go through WebViewModel: the order result observer starts a WeChat or
 * Alipay payment, and the pay-status observer and bus events report the outcome. payingState is
 * shared across these steps: a buy click proceeds only while it is 0, and each result path sets it
 * back to 0.
 */
package com.lorvevia.ddtx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import callback.JsBridgeCallback;
import callback.PayCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvevia.api.entity.user.OrderInfo;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityWebBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.WebViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.lib_common.util.FastClickUtil;
import com.lorvevia.track.TrackSdk;
import com.dalnotra.attribution.AttributionSdk;

import app.core.PayManager;
import app.core.RouteNavigator;
import app.core.SchemeHandler;
import app.core.WeChatApi;
import app.core.WebJsBridge;

import log.AiLog;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/aty/web")
public class WebActivity extends BaseMvvmActivity<ActivityWebBinding, WebViewModel> implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Both the page that initView loads and the host that shouldOverrideUrlLoading compares every
     * navigation against.
     */
    public String url;
    public String title;
    /**
     * Sent with the purchase tracking event, as an empty string when null.
     */
    public String source;
    /**
     * Last heights sent to the page; starting at 0 means the first layout with real sizes is
     * always reported.
     */
    public int webViewHeight = 0;
    public int displayHeight = 0;
    /**
     * Holds the WebView's file chooser callback from onShowFileChooser until onActivityResult
     * delivers the picked file and clears it.
     */
    public ValueCallback fileCallback;

    /**
     * Handlers that WebJsBridge invokes when the page calls the native interface registered in
     * initWebView.
     */
    public JsBridgeCallback jsBridge = new JsBridgeCallback() {

        @Override
        public void onBuyClick(String param) {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // A purchase continues only when no payment is in progress (payingState 0).
            if (mViewModel.payingState.get() == 0) {
                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject json = new JSONObject(param);
                        int amount = json.optInt("amount");
                        String title = json.optString("title");
                        int payType = json.optInt("pay_type");
                        // Builds the tracking label, e.g. a logged-in user and title "month" give
                        // "login_month"; missing keys read as "" or 0, so pay_type 1 and amount 30
                        // are sent as "1" and "30".
                        String login = User.isLogin() ? "login_" : "nologin_";
                        String titl = login + title;
                        TrackSdk.onEvent("buy", "vip_click", titl,
                                source == null ? "" : source, "", payType + "", amount + "");
                    } catch (JSONException e) {
                        // A param that is not valid JSON is rethrown unchecked rather than
                        // skipped.
                        throw new RuntimeException(e);
                    }
                }
                // Logged-out users only get the login dialog; a later login is reported through
                // receiveEvent and does not restart this purchase.
                if (User.isLogin()) {
                    createOrder(param);
                } else {
                    RouteNavigator.navigateToLoginDialog(false, "");
                }
            }

        }

        //关闭当前页面
        @Override
        public void onClose() {
            finishActivity();
        }

        @Override
        public void onCallNative(String param) {
            callNativeFunction(param);
        }

        @Override
        public void onInit() {
            sendInitInfo();
        }

        @Override
        public void onLogin(String param) {
            // The param is ignored; an existing login is reported at once, otherwise the result
            // arrives later through receiveEvent.
            if (User.isLogin()) {
                evaluateLoginResult(true);
            } else {
                RouteNavigator.navigateToLoginDialog(false, "");
            }
        }
    };

    /**
     * Posts to the WebView's queue so evaluateJavascript runs on the UI thread, then calls the
     * page's onLoginComplete with 'ok' or 'failed'; the page's return value is only logged.
     */
    public final void evaluateLoginResult(boolean isSuccess) {
        mBinding.webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isSuccess) {
                        mBinding.webView.evaluateJavascript("javascript:onLoginComplete('ok')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                AiLog.print("", value);
                            }
                        });
                    } else {
                        mBinding.webView.evaluateJavascript("javascript:onLoginComplete('failed')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                AiLog.print("", value);
                            }
                        });
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Queries the order saved as orderId by the order result observer; the loading indicator is
     * shown first while the query runs.
     */
    public final void requestOrderPayment() {
        showLoading(true);
        mViewModel.queryOrder(mViewModel.orderId.get());
    }

    public final void createOrder(String param) {
        // optInt returns 0 for a missing key, so the -1 checks reject only explicit -1 values;
        // {"amount":30,"pay_type":2} passes with amount 30, payType 2 and isContract 0.
        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject json = new JSONObject(param);
                int order_id = json.optInt("");
                int amount = json.optInt("amount");
                int payType = json.optInt("pay_type");
                int isContract = json.optInt("is_contract");
                if (order_id != -1 && amount != -1 && payType != -1) {
                    mViewModel.refreshUserThenCreateOrder(order_id, amount, payType, isContract);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final void callNativeFunction(String param) {
        // Posted to the WebView's queue so SchemeHandler handles the page's string on the UI
        // thread.
        mBinding.webView.post(new Runnable() {
            @Override
            public void run() {
                SchemeHandler.handleScheme(param);
            }
        });
    }

    @Override
    public void receiveEvent(Event event) {
        // The three code checks are independent ifs; for code 3 the data is cast to boolean, and
        // only a true value is sent to the page, so a failed login sends nothing.
        if (event.getCode() == 3) {
            boolean isSuccess = (boolean) event.getData();
            if (isSuccess) {
                evaluateLoginResult(true);
            }
        }
        // Handled as a successful payment: clears payingState, records the attribution event,
        // tells the page 'ok', refreshes the user and posts event 16.
        if (event.getCode() == 38) {
            mViewModel.payingState.set(0);
            AttributionSdk.getAttributionManger().trackOnce("day_7_pay_callback");
            mBinding.webView.evaluateJavascript("javascript:onPaymentSuccess('ok')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    AiLog.print("", value);
                }
            });
            mViewModel.fetchUser(0);
            EventBusUtils.postEvent(new Event<>(16));
        }
        // Handled as a failed payment: clears payingState so the page can buy again and tells the
        // page 'failed'.
        if (event.getCode() == 39) {
            mViewModel.payingState.set(0);
            mBinding.webView.evaluateJavascript("javascript:onPaymentSuccess('failed')", new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    AiLog.print("", (String) value);
                }
            });
        }
    }

    /**
     * initView calls this before loadUrl so the clients and the "native" interface already apply
     * to the first page loaded.
     */
    public final void initWebView() {
        // Registering this activity is what drives onGlobalLayout and its height reports to the
        // page.
        mBinding.webView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        WebSettings webSetting = mBinding.webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        final int version = Build.VERSION.SDK_INT;
        mBinding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Mixed content is blocked only above API 21; API 21 itself keeps the WebView default.
        if (version > 21) {
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mBinding.webView.getSettings().setLoadsImagesAutomatically(true);
        mBinding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mBinding.webView.getSettings().setBlockNetworkImage(false);
        mBinding.webView.getSettings().setGeolocationEnabled(true);

        // Overview mode together with the wide viewport scales the page to fit the screen width.
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);
        mBinding.webView.getSettings().setUseWideViewPort(true);
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load; the null check keeps a missing handler
                // from throwing.
                if (handler != null) {
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The page has the native bridge, so only the host that it was opened on loads here.
                // The request form above comes here through super too.
                return !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebActivity.this.url).getHost());
            }
        });
        mBinding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback filePathCallback,
                    FileChooserParams fileChooserParams) {
                // Keeps the callback for onActivityResult; request code 1 must match the check
                // there, only images are offered, and returning true tells the WebView a result
                // will be delivered later.
                fileCallback = filePathCallback;
                Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
                chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
                chooserIntent.setType("image/*");
                startActivityForResult(Intent.createChooser(chooserIntent, "File Chooser"), 1);
                return true;
            }
        });


        // The page reaches jsBridge as window.native.
        mBinding.webView.addJavascriptInterface(new WebJsBridge(jsBridge), "native");
    }

    public final void sendInitInfo() {
        mBinding.webView.post(new Runnable() {
            @Override
            public void run() {
                // Builds {"app":…, "user":…, randStr, timestamp, sign} plus a version object;
                // missing user fields are sent as empty strings.
                try {
                    JSONObject json = new JSONObject();

                    JSONObject version = new JSONObject();
                    version.put("version", Build.VERSION.SDK_INT);

                    JSONObject appData = new JSONObject();
                    appData.put("platform", "android");
                    appData.put("version", "1.0.16");

                    JSONObject userData = new JSONObject();
                    userData.put("oaid", DeviceUtils.getOaid());
                    userData.put("token", DeviceUtils.getToken());
                    userData.put("deviceKey", DeviceUtils.getDeviceId(ApiUtils.application));
                    if (User.getCurrent() != null) {
                        userData.put("userId", User.getCurrent().getUser_id() != null ? User.getCurrent().getUser_id() : "");
                        userData.put("username", User.getCurrent().getNickname() != null ? User.getCurrent().getNickname() : "");
                    } else {
                        userData.put("userId", "");
                        userData.put("username", "");
                    }
                    // Empty string when there is no current user or the user has no avatar.
                    userData.put("userAvatarUrl", User.getCurrent() != null ? User.getCurrent().getAvatar() != null ? User.getCurrent().getAvatar() : "" : "");
                    userData.put("isLogined", User.isLogin());

                    json.put("", version);
                    json.put("app", appData);
                    json.put("user", userData);

                    // The page checks the sign computed over the random string and the timestamp
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    String randStr = DeviceUtils.randomHex16();
                    String str = randStr + timestamp;
                    // The sign is the lowercase MD5 hex of randStr followed by the millisecond
                    // timestamp, e.g. randStr "ab12" and timestamp "1000" hash the text
                    // "ab121000".
                    String sign = com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(str).toLowerCase();

                    json.put("randStr", randStr);
                    json.put("timestamp", timestamp);
                    json.put("sign", sign);

                    // The JSON text is spliced in as the argument, so the page receives an object
                    // literal, not a string.
                    mBinding.webView.evaluateJavascript("javascript:onInitSuccess(" + json.toString() + ")", new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            AiLog.print("", (String) value);
                        }
                    });
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Records in the view model whether WeChat is installed.
        mViewModel.weixinInstalled.set(WeChatApi.getInstance().isWeChatInstalled());
    }

    @Override
    public void initView() {
        // A non-empty title goes to the view model; an empty url leaves the WebView blank.
        initWebView();
        if (!TextUtils.isEmpty(title)) {
            mViewModel.title.set(title);
        }
        if (!TextUtils.isEmpty(url)) {
            mBinding.webView.loadUrl(url);
        }
    }

    @Override
    public void initViewObservable() {
        // Saves orderId for requestOrderPayment, then starts payment by pay type: 1 sends a WeChat
        // request, 2 goes through PayManager, and any other type does nothing.
        mViewModel.getOrderResult().observe(this, new Observer<OrderInfo>() {
            @Override
            public void onChanged(final OrderInfo orderInfo) {
                if (orderInfo != null) {
                    mViewModel.orderId.set(orderInfo.getOrder_id());
                    if (orderInfo.getPayType() == 1) {
                        // Contract orders only clear payingState here; no WeChat request is sent.
                        if (orderInfo.getIsContract() == 1) {//签约免密
                            mViewModel.payingState.set(0);
                        } else {
                            // An order without WeChat data or an app id is dropped and payingState
                            // is left as it is.
                            if (orderInfo.getWechat() == null || orderInfo.getWechat().getApp_id() == null) {
                                return;
                            }
                            String appUID = orderInfo.getWechat().getApp_id();
                            String partnerID = orderInfo.getWechat().getPartner_id();
                            String prepayID = orderInfo.getWechat().getPrepay_id();
                            String nonceStr = orderInfo.getWechat().getNonce_str();
                            String wxPackage = orderInfo.getWechat().getPackage_value();
                            String timriStamp = orderInfo.getWechat().getTime_stamp();
                            String sign = orderInfo.getWechat().getSign();
                            WeChatApi.getInstance().sendPayRequest(appUID, partnerID, prepayID, nonceStr, wxPackage, timriStamp, sign);
                        }
                    } else if (orderInfo.getPayType() == 2) {
                        // Contract orders clear payingState before opening the signing URL;
                        // completing it checks the order status, and cancelling does nothing.
                        if (orderInfo.getIsContract() == 1) {//签约免密
                            mViewModel.payingState.set(0);
                            if (orderInfo.getAlipay() == null) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    PayManager.getInstance().pay(WebActivity.this, orderInfo.getAlipay().getSign_url(), true, new PayCallback() {
                                        @Override
                                        public void onComplete() {
                                            requestOrderPayment();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            });

                        } else {
                            // A missing Alipay URL drops the order without clearing payingState.
                            if (orderInfo.getAlipay() == null || orderInfo.getAlipay().getPay_url() == null) {
                                return;
                            }
                            // A completed payment is confirmed by querying the order; cancelling
                            // clears payingState so the page can buy again.
                            PayManager.getInstance().pay(WebActivity.this, orderInfo.getAlipay().getPay_url(), false, new PayCallback() {
                                @Override
                                public void onComplete() {
                                    requestOrderPayment();
                                }

                                @Override
                                public void onCancel() {
                                    mViewModel.payingState.set(0);
                                }
                            });
                        }
                    }
                }
            }
        });
        mViewModel.getPayStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPaid) {
                // Each status clears payingState first, then the page gets 'ok' for true and
                // 'failed' for false.
                mViewModel.payingState.set(0);
                AiLog.print("", "" + isPaid);
                if (isPaid) {
                    mBinding.webView.evaluateJavascript("javascript:onPaymentSuccess('ok')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            AiLog.print("", value);
                        }
                    });
                } else {
                    mBinding.webView.evaluateJavascript("javascript:onPaymentSuccess('failed')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            AiLog.print("", value);
                        }
                    });
                }
            }
        });
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_web;
    }

    @Override
    public Class onBindViewModel() {
        return WebViewModel.class;
    }

    // Tells the page when the web view or the visible display height changes
    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        Rect r = new Rect();
        mBinding.webView.getWindowVisibleDisplayFrame(rect);
        mBinding.webView.getHitRect(r);
        // h is the WebView's height and d the height of the visible window frame, which shrinks
        // when the keyboard is shown; e.g. 1800 and 1100 send heightChange(1800 , 1100), and an
        // unchanged pair sends nothing.
        int h = r.bottom - r.top;
        int d = rect.bottom - rect.top;
        if (h == webViewHeight && displayHeight == d) {
            return;
        }
        webViewHeight = h;
        displayHeight = d;
        String s = String.format("javascript:heightChange(%1$d , %2$d)", h, d);
        // A javascript: URL runs the script in the current page without navigating away.
        mBinding.webView.loadUrl(s);
    }

    @Override
    public boolean isRegisterEventBus() {
        // Lets the base class register for bus events, which is how receiveEvent gets login and
        // payment results.
        return true;
    }

    @Override
    public boolean isRegisterKeyboardListener() {
        return true;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Always answers the saved callback, with null on cancel or when no data comes back,
        // because a WebView that never gets an answer does not open its file chooser again.
        if (requestCode == 1) {
            Uri uri = intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null;
            if (fileCallback != null) {
                fileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            }
            // Cleared so a later result cannot reuse a callback that was already answered.
            fileCallback = null;
        }
    }
}
