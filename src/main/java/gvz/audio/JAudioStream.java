/*
 * Base class for streams backed by a native object. Subclass constructors store the native pointer
 * in handle, and every native method takes that handle as an explicit argument. finalize calls
 * Release only when handle is non-zero and then zeroes it, so a repeated call does nothing.
 */
package gvz.audio;

import sestek.lang.ReferenceHolder;

public abstract class JAudioStream {
   // Pointer to the native object; 0 once released
   public long handle = 0L;

   public JAudioStream() {

   }

   @Override
   public void finalize() {
      if (this.handle != 0L) {
         this.Release(this.handle);
         this.handle = 0L;
      }
   }

   public final native JResult GetFormat(long handle, JStreamType streamType, ReferenceHolder<JAudioFormat> format);

   public final native JResult SetFormat(long handle, JStreamType streamType, JAudioFormat format);

   public final native JResult SetState(long handle, JStreamType streamType, JAudioState state);

   public final native void Release(long handle);
}
