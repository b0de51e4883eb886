package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.fragment.ActivityRouter;

/**
 * An activity without a binding: it registers with ActivityRouter and runs initView once.
 */
public abstract class BaseNoBindingActivity extends FragmentActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before initView, so the activity is already in the list while its views are set
        // up. onDestroy takes it out again.
        ActivityRouter.activities.add(this);
        this.initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityRouter.activities.remove(this);
    }

    public abstract void initView();
}
