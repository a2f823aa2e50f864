// Stand-in for ZlwAudioRecorder's RecordConfig: format, sample rate, sample encoding (an
// android.media.AudioFormat ENCODING_PCM_* value) and folder of recordings.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.os.Environment;

import java.io.File;

public class RecordConfig {

    public enum RecordFormat {
        MP3, WAV, PCM
    }

    RecordFormat format = RecordFormat.WAV;
    int sampleRate = 16000;
    int encoding = AudioFormat.ENCODING_PCM_16BIT;
    String recordDir = new File(Environment.getExternalStorageDirectory(), "Record").getAbsolutePath();

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encoding = encodingConfig;
        return this;
    }
}
