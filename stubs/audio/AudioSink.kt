// Stand-in for the voice SDK's audio sink type (not served), which its native output streams
// (gvz.audio.JAudioOutputStream) implement.
package audio

interface AudioSink
