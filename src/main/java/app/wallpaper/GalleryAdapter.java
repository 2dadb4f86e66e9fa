/*
 * Feeds a grid or list with images given as resource ids. Each position maps to one id, and the
 * view for it is built fresh, loaded through Glide and faded in.
 */
package app.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.AlraDex.VivoX70ProWallpapers.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Holds drawable resource ids; its size is the item count and each index is an item position.
     */
    public final ArrayList<Integer> imageIds;

    public GalleryAdapter(Context context, ArrayList<Integer> imageIds) {
        this.imageIds = imageIds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @Override
    public Object getItem(int position) {
        return imageIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is returned as the item id.
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
                // A new item view is inflated on every call and convertView is not reused, which
                // is why the ViewHolder lint check is suppressed; the fade-in therefore plays each
                // time a row is built.
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                convertView = layoutInflater.inflate(R.layout.activity_gallery_adapter, parent, false);
                ImageView imageView = (ImageView) convertView.findViewById(R.id.img);
                Glide.with(context).load(imageIds.get(position)).into(imageView);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                convertView.startAnimation(animation);

        return convertView;
    }


}
