/*
 * Stores the Application in a static field during onCreate, so code without a Context can reach
 * the application context; getInstance returns null before then.
 */
package com.AlraDex.VivoX70ProWallpapers;

import android.app.Application;
import android.os.Handler;

public class AppController  extends Application{

    public static AppController instance;

    public static synchronized AppController getInstance(){return instance;}

    @Override
    public void onCreate(){
        super.onCreate();
        instance = this;
        Handler handler=new Handler(AppController.getInstance().getMainLooper());
    }

}
