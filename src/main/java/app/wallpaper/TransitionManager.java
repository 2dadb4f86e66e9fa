/*
 * Keeps one process-wide record of activity transitions. Starting an activity pushes the launching
 * activity and its enter animation onto a stack, and closing an activity pops the latest entry and
 * plays the matching exit animation. Callers set the source activity, target class and animations
 * before starting.
 */
package app.wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.AlraDex.VivoX70ProWallpapers.R;

import java.util.Stack;

public class TransitionManager {
    @SuppressLint("StaticFieldLeak")
    public static TransitionManager instance;
    /**
     * Each entry is a one-pair map from launching activity to the enter animation it used; only
     * the value is read back.
     */
    public final Stack<ArrayMap<Activity, Integer>> backStack = new Stack<>();
    public int enterAnim;
    public int exitAnim;
    public Activity activity;
    public Intent launchIntent;
    public Class<?> target;


    public void closeActivity(Activity activity) {

        activity.finish();

        // With an empty stack, the last enterAnim set is kept. The entry popped is always the
        // newest one, whichever activity is passed in.
        if (!backStack.isEmpty()) {
            ArrayMap<Activity, Integer> item = backStack.pop();
            enterAnim = item.get(item.keyAt(0));
        }


        // Maps an enter animation to its reverse; for example, fade_in pushed earlier gives
        // fade_out. Any unlisted value gives 0, meaning no exit animation.
        switch (enterAnim) {
            case R.anim.slide_in_zoom:
                exitAnim = R.anim.slide_out_zoom;
                break;

            case R.anim.fade_in:
                exitAnim = R.anim.fade_out;
                break;

            case R.anim.slide_in_right:
                exitAnim = R.anim.slide_out_right;
                break;

            case R.anim.slide_down:
                exitAnim = R.anim.slide_up;
                break;

            case R.anim.push_down_in:
                exitAnim = R.anim.push_up_out;
                break;
            default:
                exitAnim = 0;
        }

        // The revealed activity stays still while the closing one plays exitAnim.
        activity.overridePendingTransition(R.anim.stay, exitAnim);


    }

    public static synchronized TransitionManager getInstance() {
        if (instance == null) {
            instance = new TransitionManager();
        }
        return instance;
    }

    public void setFrom(Activity activity) {
        this.activity = activity;
    }

    public void setTarget(Class<?> target) {
        this.target = target;
    }

    public void setEnterTrasition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    /**
     * Builds the intent from the activity to the target and keeps it as the one to launch.
     */
    public Intent createIntentWithAnimation() {
        launchIntent = new Intent(activity, target);
        return launchIntent;
    }

    /**
     * Builds the intent and then starts it, so setFrom, setTarget and setEnterTrasition must be
     * called first.
     */
    public void startActivity() {
        createIntentWithAnimation();
        startActivityWithTransition();
    }

    /**
     * The activity, intent and both animations must be set before this is called. The start is
     * pushed as {activity: enterAnim}, for closeActivity to reverse.
     */
    public void startActivityWithTransition() {
        ArrayMap<Activity, Integer> item = new ArrayMap<>();
        item.put(activity, enterAnim);
        backStack.push(item);
        activity.startActivity(launchIntent);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
