/*
 * Keeps one ConfigProvider per package name in a static map, guarded by a shared lock object.
 * getInstance switches to the application context when there is one and then looks up its own
 * package. The first lookup for a name creates and stores the provider, and later lookups return
 * that same object.
 */
package app.config;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import app.options.ConfigOptions;

@Deprecated
public abstract class ConfigProvider implements ConfigOptions {

  public static final Object lock = new Object();

  public static final Map<String, ConfigProvider> instances = new HashMap<>();

  public static ConfigProvider getInstance(Context context) {
    Context appContext = context.getApplicationContext();
    if (appContext != null) {
      context = appContext;
    }

    return getInstanceForPackage(context, context.getPackageName());
  }

  public static ConfigProvider getInstanceForPackage(Context context, String pkgName) {
    synchronized (lock) {
      // Reading and inserting under one lock means two threads asking for one package never create
      // two providers.
      ConfigProvider ret = instances.get(pkgName);
      if (ret == null) {
        ret = new app.configimpl.DefaultConfigProvider(context, pkgName);
        instances.put(pkgName, ret);
      }

      return ret;
    }
  }

  public abstract void loadConfig(InputStream in);
}
