/*
 * Robolectric replaces ARouter's ClassUtils with this class, so getFileNameByPackageName lists the
 * class names directly inside a package from every class-path root that has it. It reads both
 * directories and jars.
 */
package com.albeza.albeza_v2;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its generated route tables by scanning the installed dex files, which a JVM host
 * has none of; this lists the same classes from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        // Dots become slashes: "a.b" is looked up as "a/b".
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            // Lists only this directory, not subdirectories; 6 is the length of ".class".
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.toURI()).list();
                // A null listing is treated as empty.
                for (String file : files == null ? new String[0] : files) {
                    if (file.endsWith(".class")) {
                        names.add(packageName + "." + file.substring(0, file.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    // Keeps direct members only, as in the directory branch: under "a/b",
                    // "a/b/C.class" is kept and "a/b/d/E.class" is skipped.
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        // A HashSet drops names found under more than one root.
        return names;
    }
}
