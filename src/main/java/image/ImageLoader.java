/*
 * Static shortcuts for common Glide loads into an ImageView. Each method builds a new
 * ImageRequestBuilder, sets only the fields that differ from its defaults, and calls load. Those
 * defaults are URL loading, center crop on and disk caching of all variants. No builder state is
 * shared between calls.
 */
package image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public abstract class ImageLoader {

    /**
     * Loads an app resource instead of a URL; center crop is switched off, so Glide applies no
     * crop and the view's own scale type decides the fit.
     */
    public static void loadResource(final Context context, final int resId, final ImageView target) {
        new ImageRequestBuilder(context)
                .setLoadType("LOAD_TYPE_RES")
                .setCenterCrop(false)
                .setResId(resId)
                .setTarget(target)
                .load();

    }

    /**
     * The size is applied only when both width and height are non-zero; a 0 in either sends the
     * request without an override size.
     */
    public static void loadUrlSized(final Context context, final String url, final int width, final int height, final ImageView target) {
        new ImageRequestBuilder(context)
                .setUrl(url)
                .setWidth(width)
                .setHeight(height)
                .setTarget(target)
                .load();
    }


    public static void loadUrl(final Context context, final String url, final ImageView target) {
        // Returns without touching the view for a null or empty URL, so any image already shown
        // stays; the other methods pass such a URL on to Glide.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new ImageRequestBuilder(context).setUrl(url).setTarget(target).load();
    }


    public static void loadUrlWithPlaceholders(final Context context, final String url, final boolean dontAnimate, int placeholderRes, int errorRes, final ImageView target) {
        new ImageRequestBuilder(context).setUrl(url).setDontAnimate(dontAnimate).setPlaceholderRes(placeholderRes).setErrorRes(errorRes).setTarget(target).load();
    }

    public static void loadUrlDontAnimate(final Context context, final String url, final boolean dontAnimate, final ImageView target) {
        new ImageRequestBuilder(context).setUrl(url).setDontAnimate(dontAnimate).setTarget(target).load();
    }

    /**
     * Takes the context from the view itself instead of from the caller.
     */
    public static void loadUrlFromView(final String url, final ImageView target) {
        new ImageRequestBuilder(target.getContext()).setUrl(url).setTarget(target).load();
    }

    /**
     * Besides rounding, this skips Glide's memory cache and keeps only source data on disk, so
     * each load decodes again rather than reusing a cached result.
     */
    public static void loadRoundedNoCache(Context context, String url, int cornerRadius, int placeholder, int error, ImageView target) {
        new ImageRequestBuilder(context)
                .setUrl(url)
                .setCenterCrop(true)
                .setRounded(true)
                .setCornerRadius(cornerRadius)
                .setErrorRes(error)
                .setPlaceholderRes(placeholder)
                .setSkipMemoryCache(true)
                .setDataOnlyCache(true)
                .setTarget(target)
                .load();
    }

    /**
     * A null cornerType falls back to rounding all four corners.
     */
    public static void loadRoundedCornersType(Context context, String url, int cornerRadius, boolean centerCrop, int placeholder, int error, ImageView target, RoundedCornersTransformation.CornerType cornerType) {
        new ImageRequestBuilder(context)
                .setUrl(url)
                .setRounded(true)
                .setCornerRadius(cornerRadius)
                .setCenterCrop(centerCrop)
                .setCornerType(cornerType)
                .setErrorRes(error)
                .setPlaceholderRes(placeholder)
                .setTarget(target)
                .load();
    }

    public static void loadRoundedCorners(Context context, String url, int cornerRadius, boolean centerCrop, ImageView target) {
        new ImageRequestBuilder(context)
                .setUrl(url)
                .setRounded(true)
                .setCornerRadius(cornerRadius)
                .setCenterCrop(centerCrop)
                .setTarget(target)
                .load();
    }

}
