/*
 * Starts the system crop screen for a chosen image and tells the caller where the result will be
 * written.
 */
package com.melreza.budget.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class ImageUtils {

    /** asks the system cropper for a 200×200 square of uri; the result comes back as request code 0 */
    public static Uri startActionCrop(Activity context, Uri uri) {
        // The timestamp gives each crop its own file in the app's external cache.
        Uri output = Uri.fromFile(new File(context.getExternalCacheDir(), "head_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Grants the cropper read access to uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        context.startActivityForResult(intent, 0);
        // Returned so the caller knows which file to read once request code 0 comes back.
        return output;
    }
}
