// Stand-in for the voice SDK's library manager (sestek.voice.easyrecorder.LibraryManager, a native
// library that is not served), which loads the SDK's native code: here the recorder is plain
// Kotlin over AudioRecord, so there is nothing to load.
package sestek.voice.easyrecorder

class LibraryManager
