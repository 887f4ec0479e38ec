/*
 * Shows Facebook share dialogs for a photo decoded from a drawable resource or for a link with a
 * quote, and reports the outcome. The constructor initialises the SDK and registers one callback
 * on the dialog through a CallbackManager. The hosting activity must pass its activity results to
 * that manager, taken from getCallbackManager, for the callback to run. Success goes to the
 * FBShareListener, while cancel and error only log and show a toast.
 */
package com.zennovik.susunkata.fb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

public class FBShareManager {
    private Activity _activity;
    private CallbackManager _callbackManager;

    private ShareDialog _shareDialog;

    private FBShareListener _fbShareListener;

    private static String TAG = FBShareManager.class.getName();

    public static final int SHARE_REWARD = 10;

    /**
     * The callback field is already assigned here, even though it is declared further down,
     * because field initialisers run before the constructor body.
     */
    public FBShareManager(Activity _activity) {
        this._activity = _activity;
        FacebookSdk.sdkInitialize(this._activity.getApplicationContext());
        _callbackManager = CallbackManager.Factory.create();
        this._shareDialog = new ShareDialog(this._activity);
        this._shareDialog.registerCallback(_callbackManager, callback);
    }

    /**
     * Only one listener is held, so a later call replaces it; with none set, a successful share is
     * only logged.
     */
    public void addFBShareListener(FBShareListener _fbShareListener) {
        this._fbShareListener = _fbShareListener;
    }

    public CallbackManager getCallbackManager() {
        return this._callbackManager;
    }

    /**
     * Decodes the resource into a bitmap on each call; if the dialog cannot show photo content,
     * the method returns without any notice.
     */
    public void sharePhotoContent(int drawableId) {

        //Retrieve the image to be shared
        Bitmap image = BitmapFactory.decodeResource(_activity.getResources(), drawableId);

        //Create object of SharePhoto and pass our retrieved image
        //and caption to it and build it
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(image)
                .setCaption("#Tutorialwing")
                .build();

        //Check if Share Dialog can be shown using SharePhoto class
        if (ShareDialog.canShow(SharePhotoContent.class)) {

            //Create object of SharePhotoContent and pass it the photo we created with
            //Bitmap of image and caption
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

            //Finally we just have to show our share dialog
            this._shareDialog.show(content);

        }
    }

    /**
     * The URI string is parsed as given and pesan becomes the quote; as with photos, nothing is
     * shown or reported when link content can't be shown.
     */
    public void shareLinkContent(String uri, String pesan) {
        if (ShareDialog.canShow(ShareLinkContent.class)) {

            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(uri))
                    .setQuote(pesan)
                    .build();

            this._shareDialog.show(content);

        }
    }

    /**
     * Both share methods report through this callback, because both use the one dialog it is
     * registered on.
     */
    private FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {

            Log.v(TAG, "Successfully posted");

            if (_fbShareListener != null) {
                _fbShareListener.onFBShareSuccess();
            }
        }

        @Override
        public void onCancel() {
            Log.v(TAG, "Sharing cancelled");

            Toast.makeText(_activity, "CANCEL", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(FacebookException error) {
            Log.v(TAG, error.getMessage());
            Toast.makeText(_activity, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    };
}
