/*
 * Glide transcoder that wraps a Bitmap resource in a BitmapDrawable resource built with the given
 * Resources, via LazyBitmapDrawableResource.
 */
package transcode;

import android.content.res.Resources;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Preconditions;

public class BitmapDrawableResourceTranscoder implements ResourceTranscoder {
    public final Resources resources;

    public BitmapDrawableResourceTranscoder(Resources resources) {
        // A null Resources fails here at construction rather than later during transcoding.
        this.resources = Preconditions.checkNotNull(resources);
    }


    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
