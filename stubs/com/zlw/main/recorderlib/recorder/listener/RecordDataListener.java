// Stand-in for ZlwAudioRecorder's RecordDataListener.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordDataListener {

    void onData(byte[] data);
}
