package com.minotia;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteManagementTest {
    @Test
    public void probe() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String f : new String[] {"/tmp/rm-apk/u.apk", "/tmp/rm-apk/s.apk"}) {
            try {
                PackageInfo info = pm.getPackageArchiveInfo(f, PackageManager.GET_SIGNATURES);
                System.out.println("PROBE " + f + " " + (info == null ? null : info.packageName + " " + info.getLongVersionCode() + " " + java.util.Arrays.toString(info.signatures)));
            } catch (Throwable t) {
                System.out.println("PROBE " + f + " threw " + t);
                t.printStackTrace(System.out);
            }
        }
        Class<?> cb = Class.forName("android.content.pm.PackageManager$1");
        java.lang.reflect.Constructor<?> cc = cb.getDeclaredConstructors()[0];
        cc.setAccessible(true);
        Object callback = cc.newInstance(pm);
        Class<?> p2 = Class.forName("com.android.internal.pm.parsing.PackageParser2");
        java.lang.reflect.Constructor<?> pc = p2.getConstructors()[0];
        System.out.println("PROBE ctor " + pc);
        Object parser = pc.newInstance(null, null, null, callback);
        try {
            p2.getMethod("parsePackage", java.io.File.class, int.class, boolean.class).invoke(parser, new java.io.File("/tmp/rm-apk/s.apk"), 134217792 | 32, false);
        } catch (java.lang.reflect.InvocationTargetException e) {
            e.getCause().printStackTrace(System.out);
        }
        PackageInfo own = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_SIGNATURES);
        System.out.println("PROBE own " + java.util.Arrays.toString(own.signatures));
    }
}
