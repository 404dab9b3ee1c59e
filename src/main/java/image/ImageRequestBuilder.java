/*
 * Collects the settings of one Glide image request in mutable fields and turns them into a Glide
 * call in load. Setters store a value and return the builder for chaining. load picks the source
 * by loadType and layers placeholder, error, cropping, animation, cache and transformation options
 * onto it. It sends the result to the target view or else to the fallback target, then calls
 * reset. Because of that reset one builder can be reused, but every field must be set again before
 * each load.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.request.target.Target;

public class ImageRequestBuilder {
    public boolean centerCrop;
    public boolean circleCrop;
    public int errorRes;
    public int placeholderRes;
    public int resId;
    public String loadType;
    public boolean rounded;
    public int cornerRadius;
    public int width;
    public int height;
    public String url;
    public String cacheKey;
    public Target fallback;
    public boolean transform;
    public boolean skipMemoryCache;
    public boolean dataOnlyCache;
    public boolean dontAnimate;
    public ImageView target;
    public File file;
    public Context context;
    public RoundedCornersTransformation.CornerType cornerType;

    public ImageRequestBuilder(Context context) {
        this.context = context;
        // reset supplies the defaults, so a new builder loads a URL with center crop and
        // transformations on.
        reset();
    }

    /**
     * Restores every field but context to its default; it runs after each load, including one
     * whose request failed.
     */
    public final void reset(){
        url = "";
        cacheKey = "";
        file = null;
        // load matches loadType as an exact string against "LOAD_TYPE_URL", "LOAD_TYPE_RES" and
        // "LOAD_TYPE_FILE".
        loadType = "LOAD_TYPE_URL";
        resId = 0;
        placeholderRes = 0;
        errorRes = 0;
        width = 0;
        height = 0;
        centerCrop = true;
        circleCrop = false;
        rounded = false;
        transform = true;
        cornerRadius = 0;
        fallback = null;
        target = null;
        cornerType = null;
        skipMemoryCache = false;
        dataOnlyCache = false;
        dontAnimate = false;
    }

    public ImageRequestBuilder setDontAnimate(boolean dontAnimate) {
        this.dontAnimate = dontAnimate;
        return this;
    }

    public void load() {
        // With no context nothing is loaded, and since this returns before reset, the fields keep
        // their values.
        if (context == null) return;
        try {
            RequestBuilder<Drawable> builder = null;
            switch (loadType) {
                case "LOAD_TYPE_URL":
                    builder = Glide.with(context).load(url);
                    break;
                case "LOAD_TYPE_RES":
                    builder = Glide.with(context).load(resId);
                    break;
                case "LOAD_TYPE_FILE":
                    builder = Glide.with(context).load(file);
                    break;
            }
            // Any other loadType leaves builder null; the exception is caught below and printed,
            // and nothing is loaded.
            if (builder == null) {
                throw new RuntimeException("Unrecognizable load type");
            }
            // Caches all variants on disk by default; dataOnlyCache later replaces this with
            // source-data-only caching.
            RequestBuilder<Drawable> options = builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

            // Zero means unset for the placeholder and error resources, so resource id 0 cannot
            // serve as either.
            if (placeholderRes != 0) {
                options = options.placeholder(placeholderRes);
            }

            if (errorRes != 0) {
                options = options.error(errorRes);
            }

            if (centerCrop) {
                options = options.centerCrop();
            }

            if (dontAnimate){
                options = options.dontAnimate();
            }

            if (circleCrop) {
                options = options.apply(RequestOptions.circleCropTransform());
            }
            if (skipMemoryCache) {
                options = options.skipMemoryCache(true);
            }
            if (dataOnlyCache) {
                options = options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
            }
            // Rounding goes through roundedTransformation, and a null cornerType means all
            // corners.
            if (rounded) {
                if(cornerType != null){

                    options = options.apply(RequestOptions.bitmapTransform(roundedTransformation(cornerType)));
                }else{
                    options = options.apply(RequestOptions.bitmapTransform(roundedTransformation(RoundedCornersTransformation.CornerType.ALL)));
                }
            }
            if (!transform) {
                options = options.dontTransform();
            }
            // Both sizes must be non-zero; for example, width 200 with height 0 sends no override.
            if (width != 0 && height != 0) {
                options = options.override(width, height);
            }
            if (target != null) {
                options.into(target);
            } else {
                options.into(fallback);
            }

        } catch (Exception e) {
            // Failures while building or starting the request are only printed, so callers never
            // see an exception from load.
            e.printStackTrace();
        }

        // Runs after success and after a caught failure alike, and clears target so the builder no
        // longer refers to the view.
        reset();
    }

    /**
     * Uses the stored cornerRadius with a margin of 0. When centerCrop is set, a center crop runs
     * first, so the image is cropped to the target's shape before its corners are rounded.
     */
    private Transformation<Bitmap> roundedTransformation(RoundedCornersTransformation.CornerType type) {
        RoundedCornersTransformation corners = new RoundedCornersTransformation(cornerRadius, 0, type);
        if (centerCrop) {
            return new MultiTransformation<Bitmap>(new CenterCrop(), corners);
        }
        return corners;
    }


    public ImageRequestBuilder setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
        return this;
    }

    public ImageRequestBuilder setLoadType(String loadType) {
        this.loadType = loadType;
        return this;
    }

    public ImageRequestBuilder setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public ImageRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ImageRequestBuilder setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public ImageRequestBuilder setErrorRes(int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    public ImageRequestBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public ImageRequestBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public ImageRequestBuilder setCircleCrop(boolean circleCrop) {
        this.circleCrop = circleCrop;
        return this;
    }

    public ImageRequestBuilder setRounded(boolean rounded) {
        this.rounded = rounded;
        return this;
    }

    public ImageRequestBuilder setCornerType(RoundedCornersTransformation.CornerType cornerType){
        this.cornerType = cornerType;
        return this;
    }

    public ImageRequestBuilder setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public ImageRequestBuilder setTarget(ImageView target) {
        this.target = target;
        return this;
    }

    public ImageRequestBuilder setSkipMemoryCache(boolean skipMemoryCache) {
        this.skipMemoryCache = skipMemoryCache;
        return this;
    }

    public ImageRequestBuilder setDataOnlyCache(boolean dataOnlyCache) {
        this.dataOnlyCache = dataOnlyCache;
        return this;
    }
}
