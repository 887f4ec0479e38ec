/*
 * Stand-in for the Facebook SDK's share dialog (stubs/: with no Facebook app or server here, the
 * content goes to the device's own share sheet). The sheet is started for a result, which the
 * registered CallbackManager turns into the callback when the activity hands it on.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;

public class ShareDialog {
    public static final int REQUEST_CODE = 1000;

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback);
    }

    /**
     * The device's share sheet takes links and photos alike.
     */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return true;
    }

    public void show(ShareContent content) {
        Intent intent;
        if (content instanceof ShareLinkContent) {
            ShareLinkContent link = (ShareLinkContent) content;
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, link.getQuote() + " " + link.getContentUrl());
        } else {
            // The receiving app reads each photo from the shared pictures.
            ArrayList<Uri> uris = new ArrayList<>();
            for (SharePhoto photo : ((SharePhotoContent) content).getPhotos()) {
                uris.add(Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        photo.getBitmap(), photo.getCaption(), photo.getCaption())));
            }
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/jpeg");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE);
    }
}
