package com.ixvato.meihua.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareUtil {
    /**
     * Opens the store page of the package, for rating it.
     */
    public static void toScore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Lets the user pick an app to share the text with.
     */
    public static void toShareApp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
