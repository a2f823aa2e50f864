// Stand-in for ZlwAudioRecorder's RecordFftDataListener.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {

    void onFftData(byte[] data);
}
