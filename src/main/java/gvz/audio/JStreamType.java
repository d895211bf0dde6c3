/*
 * Three stream kinds passed to the native format, state and DataAvailable calls.
 */
package gvz.audio;

public enum JStreamType {
   INPUT,
   OUTPUT,
   MEMORY;

   JStreamType() {
   }
}
