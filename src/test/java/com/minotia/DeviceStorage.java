package com.minotia;

import android.os.StatFs;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The device's storage, from the app's first start on: every path lies on a 32 GiB volume with
 * 20 GiB free, where Robolectric's own StatFs reports no space at all. A test may still register
 * a path of its own (a longer path wins). Named in robolectric.properties, so every test has it.
 */
@Implements(StatFs.class)
public class DeviceStorage extends ShadowStatFs {
    @Override
    @Implementation
    protected void __constructor__(String path) {
        registerStats("/", 8388608, 5242880, 5242880);
        super.__constructor__(path);
    }
}
