package com.zennovik.susunkata;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Shares the game through the device's share chooser: its store link, or a picture of the screen.
 */
public class ShareManager {
    private Activity _activity;

    public ShareManager(Activity _activity) {
        this._activity = _activity;
    }

    public void shareLink() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Mainkan game susun Kata untuk mengasah otakmu ! "
                + "https://play.google.com/store/apps/details?id=" + GameSettings.PACKAGE_NAME);
        share(intent);
    }

    /**
     * Draws what the activity shows now and stores it in the shared pictures, where the app it is
     * shared with can read it.
     */
    public void shareImage() {
        View view = _activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String uri = MediaStore.Images.Media.insertImage(_activity.getContentResolver(), bitmap,
                GameSettings.APP_TITLE, null);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        share(intent);
    }

    private void share(Intent intent) {
        _activity.startActivity(Intent.createChooser(intent, "Bagikan " + GameSettings.APP_TITLE));
    }
}
