package app.wallpaper;

import androidx.viewpager.widget.ViewPager;

import com.AlraDex.VivoX70ProWallpapers.FullScreenView;

/**
 * Only the selected page is tracked; scroll and state callbacks do nothing.
 */
public class FullScreenPageListener implements ViewPager.h {
    public final FullScreenView view;

    public FullScreenPageListener(FullScreenView view) {
        this.view = view;
    }

    //A callback method raised while scrolling viewpager
    @Override
    public void a(int position,
                  float positionOffset, int positionOffsetPixels) {
    }

    //A callback method raised when a new page becomes selected
    @Override
    public void c(int position) {
        // This keeps the view's position in step with the page on screen.
        view.position = position;
    }

    @Override
    public void b(int state) {

    }
}
