/*
 * Abstract native-backed stream that is also an AudioSource; DataAvailable fills a
 * ReferenceHolder<Long> passed by the caller.
 */
package gvz.audio;

import audio.AudioSource;

import sestek.lang.ReferenceHolder;

public abstract class JAudioInputStream extends JAudioStream implements AudioSource {
   public final native JResult DataAvailable(long handle, JStreamType streamType, ReferenceHolder<Long> bytesAvailable);
}
