/*
 * Decides at each start whether to ask the user to rate the app. It keeps a launch count, the
 * first-launch time and an opt-out flag in the "apprater" preferences. Once there have been at
 * least 3 launches and 3 days have passed since the first one, appLaunched opens the rating
 * dialog. The same preferences editor is handed to that dialog, so its "Lupakan" button can save
 * the opt-out later.
 */
package com.zennovik.susunkata;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater
{

    /**
     * Both limits must be met together. The 3 days become 3 × 86,400,000 = 259,200,000 ms in int
     * arithmetic, which fits well inside the int range.
     */
    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int LAUNCHES_UNTIL_PROMPT = 3;

    public static void appLaunched(Context context)
    {
        // Mode 0 is private mode. All rater state lives in this one preferences file.
        SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
        // After the user picks "Lupakan", launches are no longer counted and the dialog never
        // appears again.
        if (prefs.getBoolean("dontshowagain", false))
        {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);

        // Get date of first launch
        Long dateFirstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first-launch time has been stored yet, so only the first counted run
        // stamps the current time.
        if (dateFirstLaunch == 0)
        {
            dateFirstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", dateFirstLaunch);
        }

        // Wait at least n days before opening
        if (launchCount >= LAUNCHES_UNTIL_PROMPT)
        {
            if (System.currentTimeMillis() >= dateFirstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000))
            {
                showRateDialog(context, editor);
            }
        }

        // show() does not block, so this commit runs before the user answers. The new count and
        // date are saved whatever the user picks.
        editor.commit();
    }

    /**
     * The editor may be null. In that case "Lupakan" only closes the dialog and saves no opt-out.
     */
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Rate Susun Kata!");
        builder.setMessage("Suka dengan game Susun Kata, Silahkan Berikan rating terbaik anda untuk game ini !");
        builder.setPositiveButton("Rate", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                SoundManager.getInstance().playSound(SoundManager.CLICK);
                // Opens this app's own store page through the market: scheme. It does not set the
                // opt-out flag, so the prompt comes back on the next qualifying launch.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.zennovik.susunkata")));
                dialog.dismiss();
            }
        });
        builder.setNeutralButton("Lupakan", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                SoundManager.getInstance().playSound(SoundManager.CLICK);
                if (editor != null)
                {
                    // A separate commit is needed here because appLaunched has already committed
                    // by the time this button is tapped.
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Nanti Saja", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Nothing is saved, so the dialog returns on the next launch that passes both
                // limits.
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
