package app.wallpaper;

import androidx.viewpager.widget.ViewPager;

import com.AlraDex.VivoX70ProWallpapers.FullScreenView;

/**
 * Only the selected page is tracked; scroll and state callbacks do nothing.
 */
public class FullScreenPageListener implements ViewPager.OnPageChangeListener {
    public final FullScreenView view;

    public FullScreenPageListener(FullScreenView view) {
        this.view = view;
    }

    //A callback method raised while scrolling viewpager
    @Override
    public void onPageScrolled(int position,
                  float positionOffset, int positionOffsetPixels) {
    }

    //A callback method raised when a new page becomes selected
    @Override
    public void onPageSelected(int position) {
        // This keeps the view's position in step with the page on screen.
        view.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
