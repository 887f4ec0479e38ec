/*
 * Supplies the rows of the game list. Four parallel arrays hold each game's name, description,
 * store package id and icon, all indexed by row position. getView inflates a row once, caches its
 * child views in a ViewHolder stored as the row's tag, and on recycled rows sets text, background
 * and icon again for the new position. packageName is public so the list's click handler can map a
 * tapped position to a store page.
 */
package com.zennovik.susunkata;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameListButtonAdapter extends BaseAdapter
{
    /**
     * The activity's base context, used only to get the layout inflater.
     */
    private Context context;
    private String[] gameNames;
    private String[] gameDes;
    private int[] imagesId;
    public String[] packageName;

    public GameListButtonAdapter(Activity activity)
    {
        context = activity.getBaseContext();
        // All four arrays must keep the same length and order. getCount reads only
        // gameNames.length, and every other array is read at the same position.
        gameNames = new String[]{"Acak Kata", "Cari Kata Indonesia", "Hitung Cepat", "Teka-teki Gambar"};
        gameDes = new String[]{
                "Mainkan game menyusun kata, analisa kata acak lalu susun menjadi sebuah kata!",
                "Mainkan Game Puzzle Mencari kata indonesia, sangat menuntut ketelitian anda !",
                "Mainkan Game Kompetisi hitung cepat, Uji kemampuan hitung anda, raih rangking 1 ",
                "Mainkan Game teka-teki gambar, tebak gambar tersembunyi dan dapatkan point "};
        packageName = new String[]{
                "com.zennovik.acakkata",
                "com.zennovik.carikata",
                "com.zennovik.educationgame.jagohitung",
                "com.zennovik.tekatekigambar"};
        imagesId = new int[]{R.mipmap.acak_kata,
                R.mipmap.carikata,
                R.mipmap.jagohitung_round,
                R.mipmap.teka_teki_gambar};
    }

    @Override
    public int getCount()
    {
        return gameNames.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the game name; the list's click handler reads packageName instead.
        return gameNames[position];
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder listHolder;
        String title = gameNames[position];
        String description = gameDes[position];
        int imageId = imagesId[position];
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null)
        {
            listHolder = new ViewHolder();
            // attachToRoot is false, so the list attaches the row itself, while the layout params
            // still come from the parent.
            convertView = inflater.inflate(R.layout.game_list_button_list, parent, false);

            listHolder.relativeLayout = (RelativeLayout)convertView.findViewById(R.id.list);
            listHolder.icon = (ImageView)convertView.findViewById(R.id.icon);
            listHolder.relativeLayout.setBackgroundResource(R.drawable.category_menu_style);
            listHolder.icon.setImageResource(imageId);

            listHolder.title = (TextView)convertView.findViewById(R.id.title);
            listHolder.subTitle = (TextView)convertView.findViewById(R.id.subTitle);

            // Bold, dark gray, size 18 is set only when a row is inflated. Recycled rows keep this
            // styling because the same TextView is reused.
            listHolder.title.setTypeface(null, Typeface.BOLD);
            listHolder.title.setTextColor(Color.DKGRAY);
            listHolder.title.setTextSize(18);
            listHolder.title.setText(title);

            listHolder.subTitle.setText(description);
            listHolder.subTitle.setTextColor(Color.GRAY);

            // Storing the holder as the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(listHolder);
        }
        else
        {
            // A recycled row may have shown another game, so text, background and icon are all set
            // again for this position.
            listHolder = (ViewHolder)convertView.getTag();
            // Title and subtitle get the position as a tag only here, not on freshly inflated
            // rows.
            listHolder.title.setTag(position);
            listHolder.subTitle.setTag(position);

            listHolder.title.setText(title);
            listHolder.subTitle.setText(description);
            listHolder.relativeLayout.setBackgroundResource(R.drawable.category_menu_style);
            listHolder.icon.setImageResource(imageId);
        }

        return (convertView);
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    private static class ViewHolder {
        ImageView icon;
        RelativeLayout relativeLayout;
        TextView title;
        TextView subTitle;
    }
}
