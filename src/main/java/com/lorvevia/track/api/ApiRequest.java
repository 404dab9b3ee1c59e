/*
 * Performs one HTTP GET as a Runnable and reports the result to an optional ApiResponse. On a 200
 * reply the whole body is read into a string and delivered on the main thread through a shared
 * Handler, and an empty body is reported as error -1. Any other status calls onError with its code
 * and message. A URL, protocol or I/O exception becomes error -1 with the exception text, posted
 * to the main thread. With no ApiResponse, every outcome is dropped silently.
 */
package com.lorvevia.track.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class ApiRequest implements Runnable{

    // 固定写法
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    // 接口回复
    private ApiResponse response;
    // 请求地址
    private String url;
    // 是否开启log日志
    private boolean logEnable;

    public ApiRequest(String url) {
        this.url = url;
    }

    public ApiRequest(String url, ApiResponse response) {
        this.url = url;
        this.response = response;
    }

    public ApiResponse getResponse() {
        return response;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    @Override
    public void run() {
        try {
            // A malformed URL throws here, before any connection exists, and is handled by the
            // first catch.
            URL url = new URL(this.url);
            HttpURLConnection httpUrlConnection = (HttpURLConnection)url.openConnection();
            try {
            httpUrlConnection.setRequestMethod("GET");
            // The connect and read phases are each bounded, at 10 seconds.
            httpUrlConnection.setConnectTimeout(10000);
            httpUrlConnection.setReadTimeout(10000);
            httpUrlConnection.setRequestProperty("User-Agent", "acme_track_sdk_android");
            httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.connect();
            // logEnable is read only here, during run, so it must be set before the request is
            // executed.
            if(logEnable){
                Log.i(ApiManager.LOG_TAG, "getResponseCode:"+ httpUrlConnection.getResponseCode());
            }
            //判断返回的resposecode
            if (httpUrlConnection.getResponseCode() == 200){
                //通过URLConnection的getInputStream方法获得InputStream的流，然后再做相应的处理
                BufferedReader bufferReader = new BufferedReader( new InputStreamReader(httpUrlConnection.getInputStream()) );  //使用字符流的缓冲区
                String line = null;
                StringBuilder stringBuilder = new StringBuilder();          //使用StringBuilder性能较高
                try {
                    // readLine strips line terminators, so a body of several lines arrives joined
                    // with no newlines.
                    while ((line = bufferReader.readLine()) != null){
                        stringBuilder.append(line);
                    }
                } finally {
                    bufferReader.close();
                }
                // responseStr is effectively final, which lets the posted lambdas capture it.
                String responseStr = stringBuilder.toString();
                //通过Handler回到主线程回调

                if(response!=null){
                    if(TextUtils.isEmpty(responseStr)){
                        mHandler.post(()->response.onError(-1,"response is empty"));
                    }else{
                        mHandler.post(()->response.onSuccess(responseStr));
                    }
                }
            }else{
                //response code != 200 表示网络出错
                if (response != null) {
                    // Unlike the other outcomes, this callback is not posted, so it runs on the
                    // thread that is executing the request.
                    response.onError(httpUrlConnection.getResponseCode(),httpUrlConnection.getResponseMessage());
                }
            }
            } finally {
                // The connection is released whether reading the body succeeds or throws.
                httpUrlConnection.disconnect();
            }
        } catch (MalformedURLException e) {
            if (response==null){
                return;
            }
            mHandler.post(()->response.onError(-1,e.toString()));
        } catch (ProtocolException e) {
            if (response==null){
                return;
            }
            mHandler.post(()->response.onError(-1,e.toString()));
        } catch (IOException e) {
            if (response==null){
                return;
            }
            mHandler.post(()->response.onError(-1,e.toString()));
        }
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public void setResponse(ApiResponse response) {
        this.response = response;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
