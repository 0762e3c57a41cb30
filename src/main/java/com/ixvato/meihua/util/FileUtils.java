package com.ixvato.meihua.util;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /**
     * The app's own folder for downloaded charging animations.
     */
    public static String getGifDir(Context context) {
        // Only the path is built here. The folder is not created, so writers must create it.
        return new File(context.getFilesDir(), "gif").getPath();
    }

    /**
     * Returns false if the file is missing or cannot be removed.
     */
    public static boolean delete(File file) {
        return file.delete();
    }
}
