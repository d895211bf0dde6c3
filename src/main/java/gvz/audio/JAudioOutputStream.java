/*
 * Abstract native-backed audio stream that implements AudioSink and adds no members.
 */
package gvz.audio;

import audio.AudioSink;

public abstract class JAudioOutputStream extends JAudioStream implements AudioSink {
}
