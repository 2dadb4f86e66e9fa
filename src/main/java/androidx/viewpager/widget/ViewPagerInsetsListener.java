/*
 * Lets a pager and its children react to system window insets. The pager applies its own default
 * handling first, then hands the same insets to every child and reports back, per side, the
 * smallest system window inset any child left. If the pager's own pass consumes the insets, they
 * are returned before any child sees them.
 */
package androidx.viewpager.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ViewPagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    public final Rect tempRect;

    public ViewPagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.tempRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
        WindowInsetsCompat insets = ViewCompat.onApplyWindowInsets(v, originalInsets);

        if (insets.isConsumed()) return insets;

        // tempRect is reused on every call, so no rectangle is allocated during inset passes.
        Rect insetsRect = tempRect;
        insetsRect.left = insets.getSystemWindowInsetLeft();
        insetsRect.top = insets.getSystemWindowInsetTop();
        insetsRect.right = insets.getSystemWindowInsetRight();
        insetsRect.bottom = insets.getSystemWindowInsetBottom();

        // Keep the smallest inset on each side reported back by the children
        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child gets the pager's insets, not what an earlier child returned. Example:
            // with a top inset of 50, one child returning 0 and another returning 50 leaves a top
            // of 0.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), insets);

            insetsRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), insetsRect.left);
            insetsRect.top = Math.min(childInsets.getSystemWindowInsetTop(), insetsRect.top);
            insetsRect.right = Math.min(childInsets.getSystemWindowInsetRight(), insetsRect.right);
            insetsRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), insetsRect.bottom);
        }

        return insets.replaceSystemWindowInsets(insetsRect.left, insetsRect.top, insetsRect.right,
                insetsRect.bottom);
    }
}
