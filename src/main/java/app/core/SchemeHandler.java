package app.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class SchemeHandler {

    /**
     * Public and mutable; reassigning it changes which JSON field every later call reads.
     */
    public static  String schemeKey = "scheme";

    public static void  handleScheme(String params) {
        try {
            if(!TextUtils.isEmpty(params)){
                JSONObject jsonObject = new JSONObject(params);
                String rawParams = jsonObject.optString(schemeKey);
                if(!TextUtils.isEmpty(rawParams) && rawParams.startsWith("ddtx://")){
                    String path = rawParams.substring("ddtx://".length());
                    if(path.contains("?")){
                        String paramPair = path.substring(path.indexOf("?") + 1);
                        if(paramPair.startsWith("url=")){
                            String url = paramPair.substring("url=".length());
                            ARouter.getInstance().build("/app/aty/web")
                                    .withString("url", url)
                                    .navigation();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
