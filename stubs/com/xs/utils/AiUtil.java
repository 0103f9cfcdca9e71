// Stand-in for the XS speech-scoring SDK's AiUtil, which no registry serves: it gives the folder
// where the engine keeps its files (the app reads the engine's crash.txt log from there).
package com.xs.utils;

import android.content.Context;

import java.io.File;

public class AiUtil {

    /**
     * The app's external files folder when there is one, else its internal files folder.
     */
    public static File getFilesDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }
}
