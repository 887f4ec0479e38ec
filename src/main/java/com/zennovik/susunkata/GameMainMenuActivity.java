/*
 * Runs the main menu. Level buttons start the game screen with a difficulty code, a reset button
 * asks for confirmation before clearing saved progress, and footer buttons share, rate or open the
 * list of other games. onCreate builds the screen, logs the hashed device id, prepares sound and
 * ads, and wires every button to this activity's single onClick. It then lets AppRater count the
 * launch and shows a privacy notice with a link that can be tapped. Back must be pressed twice
 * within four seconds to leave.
 */
package com.zennovik.susunkata;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.zennovik.susunkata.ads.AdsManager;

public class GameMainMenuActivity extends FullScreenActivity implements View.OnClickListener
{
    private long lastBackPressTime = 0;
    private Toast toast;
    private ShareManager shareManager;
    private AdsManager adm;
    private Bitmap image;

    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_menu);
        // Registering the root view posts the full-screen runnable now and again on each resume.
        setFullScreenView(findViewById(R.id.rootView));

        shareManager = new ShareManager(this);

        logDeviceId();

        // Created before the buttons are wired, since most click handlers here play the click
        // sound through getInstance.
        SoundManager.createInstance(this);
        adm = new AdsManager(this);
        adm.prepareInterstitialAd();
        displayBottomAds();

        initMainMenuButton();
        initFooterButton();

        // Counts this launch and may open the rating dialog.
        AppRater.appLaunched(this);
        TextView privacyPolicy = (TextView) findViewById(R.id.privacyPolicy);
        // Html.fromHtml turns the anchor into a link span. The LinkMovementMethod set next is what
        // makes that link respond to taps.
        privacyPolicy.setText(Html.fromHtml("Dengan memasang dan menggunakan aplikasi ini berarti anda setuju dengan <a href='http://developer.example/p/privacy-policy.html'>kebijakan privasi</a> kami."));
        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initMainMenuButton()
    {
        findViewById(R.id.easyGameBtn).setOnClickListener(this);
        findViewById(R.id.intermediateGameBtn).setOnClickListener(this);
        findViewById(R.id.hardGameBtn).setOnClickListener(this);
        findViewById(R.id.resetGameBtn).setOnClickListener(this);
    }

    private void initFooterButton()
    {
        findViewById(R.id.shareBtn).setOnClickListener(this);
        findViewById(R.id.rateItBtn).setOnClickListener(this);
        findViewById(R.id.gamesBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        Intent intent;
        // Switching on view ids works because every button above registers this same listener.
        switch (view.getId())
        {
            case R.id.easyGameBtn:
                SoundManager.getInstance().playSound(SoundManager.CLICK);
                intent = new Intent(this, GameScreenActivity.class);
                // The three level buttons differ only in this extra: EASY 1, INTERMEDIETE 2, HARD
                // 3, under the key GAME_LEVEL.
                intent.putExtra("GAME_LEVEL", GameLevel.EASY);
                startActivity(intent);
                break;
            case R.id.intermediateGameBtn:
                SoundManager.getInstance().playSound(SoundManager.CLICK);
                intent = new Intent(this, GameScreenActivity.class);
                intent.putExtra("GAME_LEVEL", GameLevel.INTERMEDIETE);
                startActivity(intent);
                break;
            case R.id.hardGameBtn:
                SoundManager.getInstance().playSound(SoundManager.CLICK);
                intent = new Intent(this, GameScreenActivity.class);
                intent.putExtra("GAME_LEVEL", GameLevel.HARD);
                startActivity(intent);
                break;
            case R.id.resetGameBtn:
                resetGame();
                break;
            case R.id.shareBtn:
                shareManager.shareLink();
                break;
            case R.id.rateItBtn:
                // Opens the app's own store page through the market: scheme, without a click
                // sound.
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.zennovik.susunkata"));
                startActivity(intent);
                break;
            case R.id.gamesBtn:
                SoundManager.getInstance().playSound(SoundManager.CLICK);
                intent = new Intent(this, GameListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void resetGame()
    {
        SoundManager.getInstance().playSound(SoundManager.CLICK);
        // The reset runs only from the dialog's "Ya" button; "Tidak" just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Reset Game!");
        builder.setMessage("Reset game akan menyebabkan semua data perolehan score dan level akan terhapus, lanjutkan ?");
        builder.setPositiveButton("Ya", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                SoundManager.getInstance().playSound(SoundManager.CLICK);
                // Runs only after confirmation; the dialog text warns that all score and level
                // data will be deleted.
                GameSettings.resetGame(GameMainMenuActivity.this);
                Toast.makeText(GameMainMenuActivity.this, "Game berhasil direset!", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void displayBottomAds()
    {
        AdView adView = new AdView(this);
        ((LinearLayout) this.findViewById(R.id.bottomAd)).addView(adView);
        adm.displayAdView(adView, AdsManager.BOTTOM_BANNER);
    }

    @Override
    public void onBackPressed()
    {
        // Example: a first press at 10,000 ms finds 0 < 6,000, so it shows the toast and stores
        // 10,000. A press at 12,500 finds 10,000 < 8,500 false, so the app exits. A press at
        // 15,000 instead finds 10,000 < 11,000 true and shows the toast again.
        if (lastBackPressTime < System.currentTimeMillis() - 4000)
        {
            toast = Toast.makeText(this, "Tekan sekali lagi untuk keluar", Toast.LENGTH_LONG);
            toast.show();
            lastBackPressTime = System.currentTimeMillis();
        }
        else
        {
            if (toast != null)
                toast.cancel();
            // The shared sound instance is released only on this exit path.
            SoundManager.getInstance().release();
            finish();
            super.onBackPressed();
        }
    }
}
