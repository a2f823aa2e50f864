// Stand-in for ZlwAudioRecorder's RecordSoundSizeListener.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {

    void onSoundSize(int soundSize);
}
