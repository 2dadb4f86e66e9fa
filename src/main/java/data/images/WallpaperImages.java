/*
 * Builds a new ArrayList of six drawable ids on each call, so a caller can change its list without
 * touching what later callers get.
 */
package data.images;

import com.AlraDex.VivoX70ProWallpapers.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The wallpapers, in gallery order, as drawable ids.
 */
public final class WallpaperImages {
    public static ArrayList<Integer> getImageIds() {
        return new ArrayList<>(Arrays.asList(
                R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3,
                R.drawable.wallpaper_4, R.drawable.wallpaper_5, R.drawable.wallpaper_6));
    }
}
