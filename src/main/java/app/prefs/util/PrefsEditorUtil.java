/*
 * Commits SharedPreferences editors through one shared static applier: apply returns at once for a
 * null editor and otherwise passes it to DefaultEditorApplier, which calls the editor's
 * asynchronous apply().
 */
package app.prefs.util;

import android.content.SharedPreferences;

public abstract class PrefsEditorUtil {
    public static final EditorApplier applier = new DefaultEditorApplier();

    public static class DefaultEditorApplier implements EditorApplier {
        @Override
        public void apply(SharedPreferences.Editor editor) {
            editor.apply();
        }
    }

    public static void apply(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        applier.apply(editor);
    }

    public interface EditorApplier {
        void apply(SharedPreferences.Editor editor);
    }
}
