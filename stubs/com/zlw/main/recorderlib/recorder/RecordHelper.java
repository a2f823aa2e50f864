// Stand-in for ZlwAudioRecorder's RecordHelper: records mono PCM with android.media.AudioRecord on
// a worker thread and reports, on the main thread, the state, the sound size (dB) and the raw data
// of each buffer, and the file when recording has stopped. PCM is written as it is; WAV and MP3
// are written as WAV (.wav), since the platform has no MP3 encoder.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, STOP, FINISH
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile RecordState mState = RecordState.IDLE;
    public RecordStateListener stateListener;
    public RecordResultListener resultListener;
    public RecordSoundSizeListener soundSizeListener;
    public RecordDataListener dataListener;

    public void start(final RecordConfig config) {
        if (mState == RecordState.RECORDING) {
            return;
        }
        final int bits = config.encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        final int bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, AudioFormat.CHANNEL_IN_MONO, config.encoding);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    config.encoding, Math.max(bufferSize, 2048));
        } catch (RuntimeException e) {
            notifyError("cannot open the microphone: " + e.getMessage());
            return;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            notifyError("cannot open the microphone");
            return;
        }
        final boolean wav = config.format != RecordConfig.RecordFormat.PCM;
        File dir = new File(config.recordDir);
        dir.mkdirs();
        final File file = new File(dir, "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date())
                + (wav ? ".wav" : ".pcm"));
        mState = RecordState.RECORDING;
        notifyState(RecordState.RECORDING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(0);
                    if (wav) {
                        out.write(new byte[44]);
                    }
                    byte[] buffer = new byte[Math.max(bufferSize, 2048)];
                    audioRecord.startRecording();
                    while (mState == RecordState.RECORDING) {
                        int read = audioRecord.read(buffer, 0, buffer.length);
                        if (read <= 0) {
                            continue;
                        }
                        out.write(buffer, 0, read);
                        byte[] data = new byte[read];
                        System.arraycopy(buffer, 0, data, 0, read);
                        notifyData(data, soundSize(data, bits));
                    }
                    audioRecord.stop();
                    if (wav) {
                        writeWavHeader(out, config.sampleRate, bits);
                    }
                } catch (IOException | RuntimeException e) {
                    mState = RecordState.IDLE;
                    notifyError("recording failed: " + e.getMessage());
                    return;
                } finally {
                    audioRecord.release();
                }
                notifyFinish(file);
            }
        }).start();
    }

    public void stop() {
        if (mState == RecordState.RECORDING) {
            mState = RecordState.STOP;
            notifyState(RecordState.STOP);
        }
    }

    private static int soundSize(byte[] data, int bits) {
        double sum = 0;
        int samples = 0;
        if (bits == 8) {
            for (byte b : data) {
                double v = ((b & 0xFF) - 128) * 256;
                sum += v * v;
                samples++;
            }
        } else {
            for (int i = 0; i + 1 < data.length; i += 2) {
                double v = (short) ((data[i] & 0xFF) | (data[i + 1] << 8));
                sum += v * v;
                samples++;
            }
        }
        double rms = samples == 0 ? 0 : Math.sqrt(sum / samples);
        return rms < 1 ? 0 : (int) (20 * Math.log10(rms));
    }

    private static void writeWavHeader(RandomAccessFile out, int sampleRate, int bits) throws IOException {
        long dataLength = out.length() - 44;
        int byteRate = sampleRate * bits / 8;
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (dataLength + 36)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(sampleRate));
        out.writeInt(Integer.reverseBytes(byteRate));
        out.writeShort(Short.reverseBytes((short) (bits / 8)));
        out.writeShort(Short.reverseBytes((short) bits));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataLength));
    }

    private void notifyState(final RecordState state) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChange(state);
                }
            }
        });
    }

    private void notifyError(final String error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onError(error);
                }
            }
        });
    }

    private void notifyData(final byte[] data, final int soundSize) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dataListener != null) {
                    dataListener.onData(data);
                }
                if (soundSizeListener != null) {
                    soundSizeListener.onSoundSize(soundSize);
                }
            }
        });
    }

    private void notifyFinish(final File file) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mState = RecordState.IDLE;
                if (stateListener != null) {
                    stateListener.onStateChange(RecordState.FINISH);
                }
                if (resultListener != null) {
                    resultListener.onResult(file);
                }
            }
        });
    }
}
