/*
 * Checks that PreferenceStore keeps a separate service path for types 0 and 1 along with the
 * chosen type. It also checks that loading by type, and the application host, follow the last
 * save.
 */
package com.lorrovia.attendance;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorrovia.attendance.common.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferenceStore store = new PreferenceStore();

    @Test
    public void unsavedPathsFallBackByType() {
        // With nothing saved, type 1 reads as an empty string and type 0 falls back to the
        // clientService resource. Loading by type also gives that resource, so an unsaved type
        // behaves as type 0 here.
        String cloud = context.getString(R.string.clientService);
        assertEquals("", store.loadServicePath(context, 1));
        assertEquals(cloud, store.loadServicePath(context, 0));
        assertEquals(cloud, store.loadServicePathByType(context));
    }

    @Test
    public void savedTypeSwitchesPathByTypeAndHost() {
        // Saving under type 1 also selects type 1, so both loadServicePathByType and the
        // application host switch to port 9001.
        store.saveServicePath(context, "http://127.0.0.1:9001", 1);
        assertEquals("http://127.0.0.1:9001", store.loadServicePathByType(context));
        assertEquals("http://127.0.0.1:9001", AttendApplication.getInstance().getHost());
        // A later save under type 0 switches the chosen type back but keeps the stored type-1
        // path.
        store.saveServicePath(context, "http://127.0.0.1:9002", 0);
        assertEquals(0, store.getServiceType(context));
        assertEquals("http://127.0.0.1:9002", store.loadServicePathByType(context));
        assertEquals("http://127.0.0.1:9001", store.loadServicePath(context, 1));
    }
}
