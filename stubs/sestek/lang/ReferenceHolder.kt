// Stand-in for the voice SDK's out-parameter holder (sestek.lang.ReferenceHolder, not served), the
// type its native audio-stream calls (gvz.audio) fill in; nothing here calls those natives.
package sestek.lang

class ReferenceHolder<T>
