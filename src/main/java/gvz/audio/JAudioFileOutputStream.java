/*
 * The constructor creates the native object and keeps its handle, throwing when the native side
 * returns 0. BindToFile takes that handle and a path.
 */
package gvz.audio;

public class JAudioFileOutputStream extends JAudioOutputStream {
   public JAudioFileOutputStream() throws Exception {
      long handle = this.CreateAudioFileOutputStream();
      if (handle == 0L) {
         throw new Exception("Cannot create native object");
      } else {
         this.handle = handle;
      }
   }

   public final native JResult BindToFile(long handle, String path);

   public final native long CreateAudioFileOutputStream();
}
