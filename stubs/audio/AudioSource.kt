// Stand-in for the voice SDK's audio source type (not served), which its native input streams
// (gvz.audio.JAudioInputStream) implement.
package audio

interface AudioSource
