package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the legacy support library's Fragment (com.android.support:support-fragment), which arouter-api 1.5.2
 * names when it makes a fragment route (an instanceof check, then setArguments); the app's fragments are AndroidX
 * ones, so no instance of it is ever made. Only the call ARouter makes.
 */
public class Fragment {

    public void setArguments(Bundle args) {
    }
}
