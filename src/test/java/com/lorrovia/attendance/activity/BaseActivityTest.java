/*
 * Drives BaseActivity's data-state views, the loading view and the failed view, through a minimal
 * subclass. The subclass inflates only those views and counts loadData calls.
 */
package com.lorrovia.attendance.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.view.PullToRefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen with only the data state views, counting its loads. */
    public static class DataScreen extends BaseActivity {
        /**
         * setup() already triggers one load, so this reads 1 before any retry.
         */
        int loads;

        @Override
        public void setupLayout() {
            setContentView(R.layout.data_state);
        }

        @Override
        public void initView() {}

        @Override
        public void loadData() {
            loads++;
        }
    }

    /**
     * JUnit builds a new test instance per test, so each test gets a fresh activity and looked-up
     * views.
     */
    private final DataScreen screen = Robolectric.buildActivity(DataScreen.class).setup().get();
    private final View loading = screen.findViewById(R.id.data_loading);
    private final View failed = screen.findViewById(R.id.data_failed);

    @Test
    public void noDataShowsTheFailedViewAndATapRetries() {
        // A false state hides the loading view and shows the failed one.
        screen.updateDataState(false);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, failed.getVisibility());

        // Tapping the failed view swaps it back to loading and calls loadData again. The count of
        // 2 is the load from setup plus this retry.
        failed.performClick();
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(2, screen.loads);
    }

    @Test
    public void finishRefreshShowsTheFailedViewOnlyForAnEmptySuccess() {
        PullToRefreshView pull = new PullToRefreshView(screen, null);
        // Of the three flag pairs tried, only (true, false) shows the failed view; the loading
        // view is hidden after the first call.
        screen.finishRefresh(pull, false, false);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, failed.getVisibility());
        screen.finishRefresh(pull, true, true);
        assertEquals(View.GONE, failed.getVisibility());
        screen.finishRefresh(pull, true, false);
        assertEquals(View.VISIBLE, failed.getVisibility());
    }
}
