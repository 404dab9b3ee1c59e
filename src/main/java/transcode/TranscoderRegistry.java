/*
 * Finds the transcoder for a pair of resource classes among registered entries. Entries are
 * scanned in registration order and the first match wins. When the source class already fits the
 * wanted class, UnitTranscoder is returned without consulting the list. Every method synchronizes
 * on the registry.
 */
package transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    public final List<TranscoderEntry> transcoders = new ArrayList<>();

    public synchronized ResourceTranscoder getTranscoder(Class fromClass, Class toClass) {
        if (toClass.isAssignableFrom(fromClass)) {
            return UnitTranscoder.get();
        }

        for (TranscoderEntry entry : transcoders) {
            // For example, with a Bitmap-to-BitmapDrawable entry registered, a Bitmap-to-Drawable
            // request matches, because a BitmapDrawable is a Drawable.
            if (entry.matches(fromClass, toClass)) {
                return entry.transcoder;
            }
        }

        // An unmatched pair raises an exception instead of returning null.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + fromClass + " to " + toClass);
    }

    public synchronized List getTranscodedTypes(Class fromClass, Class toClass) {
        List classes = new ArrayList<>();
        if (toClass.isAssignableFrom(fromClass)) {
            classes.add(toClass);
            return classes;
        }
        for (TranscoderEntry entry : transcoders) {
            // Each output class is listed once, even when several entries produce it.
            if (entry.matches(fromClass, toClass) && !classes.contains(entry.toClass)) {
                classes.add(entry.toClass);
            }
        }
        return classes;
    }

    public synchronized void register(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
        transcoders.add(new TranscoderEntry(fromClass, toClass, transcoder));
    }

    public static final class TranscoderEntry {
        public final Class fromClass;
        public final Class toClass;
        public final ResourceTranscoder transcoder;

        public TranscoderEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        public boolean matches(Class fromClass, Class toClass) {
            // The entry's source must equal or be a supertype of the requested source, and its
            // output must equal or be a subtype of the requested output.
            return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
        }
    }
}
