package app.wallpaper;

import android.content.Context;

import java.util.ArrayList;

public class ImageIdPagerAdapter extends b.w.a.a_2 {

    public final ArrayList<Integer> images;
    public final Context context;

    public ImageIdPagerAdapter(Context context, ArrayList<Integer> imageIds) {
        // The list is held by reference, so later changes to it change the page count.
        this.images = imageIds;
        this.context = context;
    }

    @Override
    public int a() {
        return images.size();
    }

}
