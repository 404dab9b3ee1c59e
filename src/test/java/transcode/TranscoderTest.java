/*
 * Tests Glide transcoders under Robolectric's native graphics, so bitmaps really get encoded and
 * decoded. DrawableTranscoder turns a bitmap drawable into JPEG bytes and returns its bitmap to
 * the pool, and gives null for a drawable with no bitmap. TranscoderRegistry returns the first
 * transcoder registered for a pair and the unit transcoder for a supertype target, and it throws
 * when it has no match.
 */
package transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.lorvevia.ddtx.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class TranscoderTest {

    /** A bitmap drawable comes out as JPEG bytes of the same size, its bitmap back in the pool. */
    @Test
    public void drawableBecomesJpegBytes() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // A 1 << 20 byte (1 MiB) pool is far larger than a 3x2 ARGB bitmap (3*2*4 = 24 pixel
        // bytes), so the returned bitmap fits.
        LruBitmapPool pool = new LruBitmapPool(1 << 20);
        DrawableTranscoder transcoder =
                new DrawableTranscoder(pool, new BitmapBytesTranscoder(), new GifDrawableBytesTranscoder());
        BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);

        byte[] jpeg = (byte[]) transcoder.transcode(new SimpleResource<>(drawable), new Options()).get();
        // 0xFF 0xD8 is the JPEG start-of-image marker; the masks make the signed bytes compare as
        // 0..255.
        assertEquals(0xFF, jpeg[0] & 0xFF);
        assertEquals(0xD8, jpeg[1] & 0xFF);
        Bitmap back = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(3, back.getWidth());
        assertEquals(2, back.getHeight());
        // The pool's size equals the bitmap's allocation, which shows the bitmap was put back.
        assertEquals(bitmap.getAllocationByteCount(), pool.getCurrentSize());

        // A ColorDrawable has no bitmap, so the transcoder returns null.
        assertNull(transcoder.transcode(new SimpleResource<>(new ColorDrawable()), new Options()));
    }

    @Test
    public void registryPicksTheFirstMatch() {
        TranscoderRegistry registry = new TranscoderRegistry();
        ResourceTranscoder bytes = new BitmapBytesTranscoder();
        registry.register(Bitmap.class, byte[].class, bytes);
        // A second transcoder for the same pair does not replace the first one.
        registry.register(Bitmap.class, byte[].class, new GifDrawableBytesTranscoder());

        assertSame(bytes, registry.getTranscoder(Bitmap.class, byte[].class));
        // Object is a supertype of Bitmap, so the registry gives the unit transcoder, which
        // returns its input as it is.
        assertSame(UnitTranscoder.get(), registry.getTranscoder(Bitmap.class, Object.class));
        // byte[] is listed once even though two transcoders are registered for the pair.
        assertEquals(Arrays.asList(byte[].class), registry.getTranscodedTypes(Bitmap.class, byte[].class));
        try {
            // With no transcoder for String the call throws IllegalArgumentException; the
            // AssertionError is reached only if it returns.
            registry.getTranscoder(Bitmap.class, String.class);
            throw new AssertionError("no transcoder expected");
        } catch (IllegalArgumentException expected) {
        }
    }
}
