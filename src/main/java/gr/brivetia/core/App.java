/*
 * Keeps a static handle to the Application for context access and sets the "popup" preference to
 * true on every process start.
 */
package gr.brivetia.core;

import android.app.Application;
import android.content.Context;

import gr.brivetia.core.utils.Utils;

public class App extends Application {

    //Used to get app context
    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Utils utils =  new Utils();
        utils.saveInSharedPreferencesBoolean(true,"popup",App.getAppContext());

    }

    /**
     * This works only after onCreate has stored application; before that the field is null.
     */
    public static Context getAppContext() {
        return application.getApplicationContext();
    }

}
