// Stand-in for ARouter's Gradle register plugin, which at build time finds the route tables that
// arouter-compiler generates (package com.alibaba.android.arouter.routes) and registers them when
// ARouter starts. Here they are found on the class path instead, and registered the same way.
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class AutoRegister {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    private AutoRegister() {
    }

    /** Registers every route root, provider group and interceptor group on the class path. */
    public static synchronized void registerAll() throws Exception {
        ClassLoader loader = AutoRegister.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> urls = loader.getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                // Its own copy of the jar, not the shared cached one that the class loaders read from.
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (name.startsWith(ROUTES + "/") && name.endsWith(".class")) names.add(name);
                    }
                }
            } else {
                String[] files = new File(url.toURI()).list();
                if (files != null) for (String f : files) if (f.endsWith(".class")) names.add(ROUTES + "/" + f);
            }
        }
        for (String file : names) {
            String className = file.substring(0, file.length() - ".class".length()).replace('/', '.');
            String simple = className.substring(className.lastIndexOf('.') + 1);
            if (simple.startsWith("ARouter$$Root$$")) {
                ((IRouteRoot) Class.forName(className).getConstructor().newInstance()).loadInto(Warehouse.groupsIndex);
            } else if (simple.startsWith("ARouter$$Providers$$")) {
                ((IProviderGroup) Class.forName(className).getConstructor().newInstance()).loadInto(Warehouse.providersIndex);
            } else if (simple.startsWith("ARouter$$Interceptors$$")) {
                ((IInterceptorGroup) Class.forName(className).getConstructor().newInstance()).loadInto(Warehouse.interceptorsIndex);
            }
        }
    }
}
