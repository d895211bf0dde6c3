/*
 * Abstract holder for an input stream; the constructor ignores its context.
 */
package app.config;

import android.content.Context;

import java.io.InputStream;

@Deprecated
public abstract class ConfigSource {

  public InputStream in;

  public ConfigSource(Context context) {
  }
}
