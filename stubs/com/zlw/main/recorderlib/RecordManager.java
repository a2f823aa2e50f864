// Stand-in for ZlwAudioRecorder's RecordManager: the recorder's settings and listeners, and start
// and stop of the recording (see RecordHelper); no frequency (FFT) data is produced.
package com.zlw.main.recorderlib;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    private final RecordHelper mHelper = new RecordHelper();
    private RecordConfig mConfig = new RecordConfig();

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        mHelper.start(mConfig);
    }

    public void stop() {
        mHelper.stop();
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        mConfig.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return mConfig;
    }

    public void changeRecordConfig(RecordConfig config) {
        mConfig = config;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        mHelper.stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        mHelper.resultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        mHelper.soundSizeListener = listener;
    }

    public void setRecordDataListener(RecordDataListener listener) {
        mHelper.dataListener = listener;
    }

    /**
     * The listener is dropped, so no FFT data ever arrives, whereas ZlwAudioRecorder feeds it
     * frequency data while recording.
     */
    public void setRecordFftDataListener(RecordFftDataListener listener) {
    }
}
