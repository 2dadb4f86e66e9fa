/*
 * Pages through drawable resource ids with one centre-cropped ImageView per page. The ImageView
 * itself is the key object the pager tracks, so destroyItem removes it and isViewFromObject
 * compares by identity.
 */
package app.wallpaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ImageIdPagerAdapter extends PagerAdapter {

    public final ArrayList<Integer> images;
    public final Context context;

    public ImageIdPagerAdapter(Context context, ArrayList<Integer> imageIds) {
        this.images = imageIds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is made for each instantiated page; the pager calls destroyItem when it drops
        // that page.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
