/*
 * Four states, CLOSE, STOP, PAUSE and RUN, passed to the native SetState call.
 */
package gvz.audio;

public enum JAudioState {
   CLOSE,
   STOP,
   PAUSE,
   RUN;

   JAudioState() {
   }
}
