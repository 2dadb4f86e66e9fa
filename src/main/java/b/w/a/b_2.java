package b.w.a;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import b.h.j.e0;
import b.h.j.p;
import b.h.j.y;

/**
 * Merges the pager's insets with what each child reports back, keeping the smallest value per
 * side.
 */
public class b_2 implements p {
    public final ViewPager b_4;
    public final Rect a;

    public b_2(ViewPager pager) {
        this.b_4 = pager;
        this.a = new Rect();
    }

    @Override
    public e0 a(View v, e0 originalInsets) {
        e0 insets = y.t(v, originalInsets);

        if (insets.f()) return insets;

        // One Rect is reused across calls. It starts from the pager's own insets, so the loop can
        // only shrink each side.
        Rect insetsRect = this.a;
        insetsRect.left = insets.b();
        insetsRect.top = insets.d();
        insetsRect.right = insets.c();
        insetsRect.bottom = insets.a();

        // Keep the smallest inset on each side reported back by the children
        int childCount = b_4.getChildCount();
        // With no children the result keeps the pager's own values.
        for (int i = 0; i < childCount; i++) {
            e0 childInsets = y.e(b_4.getChildAt(i), insets);

            insetsRect.left = Math.min(childInsets.b(), insetsRect.left);
            insetsRect.top = Math.min(childInsets.d(), insetsRect.top);
            insetsRect.right = Math.min(childInsets.c(), insetsRect.right);
            insetsRect.bottom = Math.min(childInsets.a(), insetsRect.bottom);
        }

        return insets.g(insetsRect.left, insetsRect.top, insetsRect.right,
                insetsRect.bottom);
    }
}
