/*
 * startRecording runs prepare, which checks the options, builds the AudioRecord and opens the file
 * with a placeholder header. It then registers the call, focus and device listeners, starts a
 * capture thread and arms the auto-stop timer. The capture thread copies PCM from the AudioRecord
 * into the RandomAccessFile and adds to dataBytes. Pause, resume, device changes and stop all end
 * or restart that thread through stopCapture and startCapture. stopRecording rewrites the header
 * with the final byte counts before closing the file. Every entry point locks this instance, and
 * only capturing and dataBytes are shared with the capture thread.
 */
package app.output;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import expo.modules.kotlin.Promise;

/**
 * Records 16-bit PCM from the microphone into the primary output file, a WAV file. While it
 * records, a call or the loss of audio focus pauses it and the call's end or the regained focus
 * resumes it, an input-device change rebuilds the AudioRecord, and maxDurationMs stops it. Driven
 * from the main thread, where all of these callbacks arrive.
 */
public final class AudioRecorderManager extends RecorderBase {
   private static final String TAG = "AudioRecorderManager";
   /**
    * Standard PCM WAV header: 12 bytes of RIFF chunk, 24 of fmt chunk and 8 of data chunk header.
    * Captured bytes start right after it.
    */
   private static final int WAV_HEADER_SIZE = 44;

   private final Context context;
   private final BundleEmitter eventEmitter;
   private final AudioManager audioManager;
   private final TelephonyManager telephonyManager;
   private final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Created once so that removeCallbacks in cancelAutoStop finds the same Runnable that
    * postDelayed queued.
    */
   private final Runnable autoStop = () -> stopRecording(new AutoStopListener());
   /**
    * Additions and removals both lead to one check that compares the whole input list.
    */
   private final AudioDeviceCallback deviceCallback = new AudioDeviceCallback() {
      @Override
      public void onAudioDevicesAdded(AudioDeviceInfo[] devices) {
         onInputDevicesChanged();
      }

      @Override
      public void onAudioDevicesRemoved(AudioDeviceInfo[] devices) {
         onInputDevicesChanged();
      }
   };

   private final int audioSource = MediaRecorder.AudioSource.MIC;
   private int sampleRate;
   private int channels;
   /**
    * The minimum from getMinBufferSize. The capture buffer has this size, while the AudioRecord
    * gets twice as much.
    */
   private int bufferSize;
   /** Recording time left before the auto-stop; 0 when there is no maximum. */
   private long remainingMs;
   /**
    * elapsedRealtime when the current capture segment began, which cancelAutoStop charges against
    * remainingMs.
    */
   private long segmentStartedAt;
   private File outputFile;
   private RandomAccessFile output;
   private AudioRecord audioRecord;
   private Thread captureThread;
   /**
    * Read by the capture loop on its own thread. Clearing it ends the loop once its current read
    * returns.
    */
   private volatile boolean capturing;
   /**
    * PCM bytes written after the header: reset by prepare, added to by the capture thread, and
    * read for the header and the duration.
    */
   private volatile long dataBytes;
   private boolean recording;
   private boolean paused;
   /**
    * Set only when a call or a focus loss did the pausing, so that a call's end or regained focus
    * resumes only those pauses and never one the caller asked for.
    */
   private boolean pausedByCall;
   private boolean pausedByFocus;
   private CallStateCallback callStateCallback;
   private LegacyPhoneStateListener legacyPhoneStateListener;
   private AudioFocusRequest focusRequest;
   private AudioManager.OnAudioFocusChangeListener legacyFocusListener;
   /**
    * The input devices seen last. A device callback that reports the same list is ignored.
    */
   private List<AudioDeviceInfo> knownInputs;

   public AudioRecorderManager(Context context, BundleEventSender sender) {
      this.context = context;
      // Each event goes through SafeEventEmitter.sendSafely under this class's tag. The lambda
      // returns Unit.INSTANCE because the Kotlin function type expects a Unit result.
      this.eventEmitter = (eventName, body) -> SafeEventEmitter.INSTANCE.sendSafely(TAG, eventName, () -> {
         sender.dispatchEvent(eventName, body);
         return Unit.INSTANCE;
      });
      this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
   }

   static BundleEmitter getEventEmitter(AudioRecorderManager manager) {
      return manager.eventEmitter;
   }

   /**
    * Options: sampleRate (44100), channels (1 or 2, default 1), maxDurationMs (no maximum) and
    * output (OutputConfig). Resolves with the file's uri and format.
    */
   public synchronized void startRecording(Map<String, ?> options, Promise promise) {
      // recording stays true while paused, so a second start is rejected in both states and leaves
      // the first recording untouched.
      if (recording) {
         promise.reject("ERR_ALREADY_RECORDING", "A recording is already in progress", null);
         return;
      }
      PreparationErrorListener preparation = new PreparationErrorListener();
      try {
         // A null options map is treated as empty, so every option takes its default.
         prepare(options != null ? options : Collections.emptyMap());
      } catch (Exception e) {
         // SecurityException comes from the permission check in buildAudioRecord. Any other
         // failure, such as a bad channel count or a directory that can't be created, counts as a
         // preparation failure.
         String code = e instanceof SecurityException ? "ERR_PERMISSION_DENIED" : "ERR_PREPARATION_FAILED";
         // Drops whatever prepare got to: the record, the open file and the partly written file.
         releaseRecord();
         closeOutput();
         // prepare clears outputFile first, so this deletes only a file made by this attempt and
         // never an earlier recording.
         if (outputFile != null) {
            outputFile.delete();
         }
         preparation.reject(code, e.getMessage(), e);
         promise.reject(code, e.getMessage(), e);
         return;
      }
      preparation.resolveUnit();
      recording = true;
      paused = false;
      // Listeners are registered first, then capture starts, then the timer; segmentStartedAt is
      // therefore taken once capture is running.
      startInterruptionListening();
      startCapture();
      scheduleAutoStop();
      Map<String, Object> result = new LinkedHashMap<>();
      result.put("fileUri", Uri.fromFile(outputFile).toString());
      result.put("sampleRate", sampleRate);
      result.put("channels", channels);
      result.put("bitDepth", 16);
      result.put("mimeType", "audio/wav");
      promise.resolveMap(result);
   }

   public synchronized void pauseRecording(Promise promise) {
      // Pausing while already paused, or with no recording, is rejected. The call and focus
      // handlers check these flags before they call.
      if (!recording || paused) {
         promise.reject("ERR_NOT_RECORDING", "There is no active recording to pause", null);
         return;
      }
      // Joins the capture thread and releases the AudioRecord, so a paused recording holds no
      // AudioRecord and resume has to build a new one.
      stopCapture();
      // Saves the unused part of maxDurationMs so that resume can arm the timer again with it.
      cancelAutoStop();
      paused = true;
      promise.resolveUnit();
   }

   public synchronized void resumeRecording(Promise promise) {
      if (!recording || !paused) {
         promise.reject("ERR_NOT_PAUSED", "There is no paused recording to resume", null);
         return;
      }
      try {
         // While paused, capturing is false, so this only builds the record and startCapture below
         // starts it.
         reinitializeAudioRecord(new ReinitFailureListener());
      } catch (IllegalStateException e) {
         promise.reject("ERR_RESUME_FAILED", e.getMessage(), e);
         return;
      }
      paused = false;
      // Any resume clears both flags. Example: a call pauses, the caller resumes and later pauses
      // again, then the call ends; pausedByCall is false, so the caller's pause stays.
      pausedByCall = false;
      pausedByFocus = false;
      startCapture();
      scheduleAutoStop();
      promise.resolveUnit();
   }

   /** Resolves with the finished file: uri, name, durationMs, size and mime type. */
   public synchronized void stopRecording(Promise promise) {
      if (!recording) {
         promise.reject("ERR_NOT_RECORDING", "There is no recording to stop", null);
         return;
      }
      // Capture stops before the header is rewritten, so the thread is no longer writing when the
      // file pointer moves to offset 0.
      stopCapture();
      cancelAutoStop();
      stopInterruptionListening();
      // Flags are cleared before the file work, so a new start is accepted even if finishing the
      // file fails.
      recording = false;
      paused = false;
      pausedByCall = false;
      pausedByFocus = false;
      long size;
      try {
         writeWavHeader();
         size = output.length();
      } catch (IOException e) {
         promise.reject("ERR_STOP_FAILED", "Failed to finish the WAV file: " + e.getMessage(), e);
         return;
      } finally {
         closeOutput();
      }
      Map<String, Object> result = new LinkedHashMap<>();
      result.put("fileUri", Uri.fromFile(outputFile).toString());
      result.put("filename", outputFile.getName());
      // Bytes per second are sampleRate × channels × 2. At 44100 Hz mono that is 88200, so 441000
      // data bytes give 5000 ms.
      result.put("durationMs", dataBytes * 1000L / ((long) sampleRate * channels * 2));
      result.put("size", size);
      result.put("mimeType", "audio/wav");
      promise.resolveMap(result);
   }

   /** Fed by CallStateCallback (API 31+) and LegacyPhoneStateListener: a call pauses, its end resumes. */
   static void handleCallState(AudioRecorderManager manager, int state) {
      // Locks the same monitor as the synchronized instance methods, so a call event can't
      // interleave with a start, pause, resume or stop.
      synchronized (manager) {
         if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
            if (manager.recording && !manager.paused) {
               Logger.INSTANCE.info(TAG, "Call started, pausing recording");
               // The result goes to the listener rather than a caller's promise. pausedByCall
               // copies paused, so it becomes true only if the pause went through.
               manager.pauseRecording(new PhoneCallPauseListener(manager));
               manager.pausedByCall = manager.paused;
            }
         } else if (state == TelephonyManager.CALL_STATE_IDLE && manager.pausedByCall) {
            manager.pausedByCall = false;
            manager.resumeRecording(new PhoneCallResumeListener(manager));
         }
      }
   }

   /** The AudioFocusRequest path (API 26+) and the legacy focus listener each have their pair. */
   private synchronized void onAudioFocusChange(int focusChange, boolean legacy) {
      // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK matches neither branch, so a loss that only allows
      // ducking leaves the recording running.
      if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
         if (recording && !paused) {
            pauseRecording(legacy ? new AudioFocusLossPromiseListener(this) : new AudioFocusLossListener(this));
            // True only when pauseRecording succeeded, as in handleCallState.
            pausedByFocus = paused;
         }
      } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && pausedByFocus) {
         pausedByFocus = false;
         resumeRecording(legacy ? new AudioFocusGainPromiseListener(this) : new AudioFocusGainListener(this));
      }
   }

   private synchronized void onInputDevicesChanged() {
      List<AudioDeviceInfo> inputs = inputDevices();
      // The lists are compared element by element and in order, and an unchanged list returns
      // early.
      if (inputs.equals(knownInputs)) {
         return;
      }
      knownInputs = inputs;
      // A paused recording gets a new AudioRecord when it resumes.
      if (recording && !paused) {
         // capturing is true here, so reinitializeAudioRecord starts capture on the new record,
         // which appends to the same file after the bytes already written.
         reinitializeAudioRecord(new ReinitListener());
      }
   }

   private void prepare(Map<String, ?> options) throws IOException {
      // Cleared first so that the failure path in startRecording never deletes the previous
      // recording's file.
      outputFile = null;
      Object outputOptions = options.get("output");
      OutputConfig config = OutputConfig.Companion.parse(outputOptions instanceof Map ? (Map<?, ?>) outputOptions : null);
      if (!config.getPrimary().getEnabled()) {
         throw new IllegalArgumentException("The primary output is disabled, and it is the only output this recorder writes");
      }
      if (!"wav".equalsIgnoreCase(config.getPrimary().getFormat())) {
         throw new IllegalArgumentException("Unsupported primary format: " + config.getPrimary().getFormat());
      }
      if (config.getCompressed().getEnabled()) {
         Logger.INSTANCE.warn(TAG, "Compressed output is not available; recording the primary WAV file only", null);
      }
      // The defaults are 44100 Hz and one channel. A JavaScript number such as 2.0 arrives through
      // getInt as 2.
      sampleRate = MapGettersKt.getInt(options, "sampleRate", 44100);
      channels = MapGettersKt.getInt(options, "channels", 1);
      if (channels != 1 && channels != 2) {
         throw new IllegalArgumentException("channels must be 1 or 2, not " + channels);
      }
      // Negative values become 0, which means no maximum.
      remainingMs = Math.max(0, MapGettersKt.getInt(options, "maxDurationMs", 0));
      // The record is built before the file is created, so a denied permission or unsupported
      // settings leave no file behind.
      audioRecord = buildAudioRecord();
      File directory = new File(context.getFilesDir(), "recordings");
      if (!directory.isDirectory() && !directory.mkdirs()) {
         throw new IOException("Cannot create " + directory);
      }
      outputFile = new File(directory, "recording_" + UUID.randomUUID() + ".wav");
      output = new RandomAccessFile(outputFile, "rw");
      // Writes the header with zero data bytes. This reserves the first 44 bytes and leaves the
      // file pointer after them, where capture writes begin.
      dataBytes = 0;
      writeWavHeader();
   }

   private AudioRecord buildAudioRecord() {
      // The SecurityException here becomes ERR_PERMISSION_DENIED in startRecording.
      if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
         throw new SecurityException("RECORD_AUDIO permission is not granted");
      }
      int channelConfig = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
      bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
      // getMinBufferSize returns a negative error code for settings it can't serve, so any value
      // that isn't positive is rejected.
      if (bufferSize <= 0) {
         throw new IllegalStateException("Unsupported audio settings: " + sampleRate + " Hz, " + channels + " channel(s)");
      }
      AudioRecord record = new AudioRecord(audioSource, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
      if (!RecordingSourceValidator.INSTANCE.isSupportedInputState(record.getState(), audioSource)) {
         // Released before throwing, so the failed record does not stay allocated.
         record.release();
         throw new IllegalStateException("AudioRecord could not be initialized");
      }
      return record;
   }

   /** Builds a new AudioRecord and, if the old one was capturing, captures from the new one. */
   private void reinitializeAudioRecord(Promise listener) {
      // Noted before stopCapture clears capturing.
      boolean wasCapturing = capturing;
      stopCapture();
      try {
         audioRecord = buildAudioRecord();
      } catch (RuntimeException e) {
         // A failure reaches the listener instead of propagating. The field stays null, because
         // stopCapture has already released and cleared the old record.
         listener.reject("ERR_AUDIO_RECORD_INIT", e.getMessage(), e);
         return;
      }
      if (wasCapturing) {
         startCapture();
      }
      listener.resolveUnit();
   }

   private void startCapture() {
      if (audioRecord == null) {
         return;
      }
      // Copied into locals so the thread keeps using the record and file it started with, even
      // after the fields are replaced or cleared.
      AudioRecord record = audioRecord;
      RandomAccessFile file = output;
      byte[] buffer = new byte[bufferSize];
      record.startRecording();
      capturing = true;
      captureThread = new Thread(() -> {
         while (capturing) {
            int read = record.read(buffer, 0, buffer.length);
            // A negative read is an AudioRecord error code. The thread ends, and the bytes written
            // so far stay in the file.
            if (read < 0) {
               Logger.INSTANCE.error(TAG, "AudioRecord read failed with " + read, null);
               return;
            }
            try {
               file.write(buffer, 0, read);
               // Counted only after a successful write, so the header never claims bytes that are
               // not in the file.
               dataBytes += read;
            } catch (IOException e) {
               Logger.INSTANCE.error(TAG, "Failed to write audio data", e);
               return;
            }
         }
      }, "AudioRecorderCapture");
      captureThread.start();
   }

   /** Ends the capture thread, then stops and releases the AudioRecord. */
   private void stopCapture() {
      capturing = false;
      if (captureThread != null) {
         try {
            // Waits for the thread's last read and write before the record is released or the
            // header rewritten.
            captureThread.join();
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
         }
         captureThread = null;
      }
      releaseRecord();
   }

   private void releaseRecord() {
      if (audioRecord != null) {
         // stop() is called only while the record is recording. Release and clearing the field
         // happen in every case, and startCapture returns early while the field is null.
         if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
         }
         audioRecord.release();
         audioRecord = null;
      }
   }

   private void closeOutput() {
      if (output != null) {
         try {
            output.close();
         } catch (IOException e) {
            // Logged and otherwise ignored. The field is cleared either way, so a second call does
            // nothing.
            Logger.INSTANCE.warn(TAG, "Failed to close " + outputFile, null);
         }
         output = null;
      }
   }

   private void writeWavHeader() throws IOException {
      ByteBuffer header = ByteBuffer.allocate(WAV_HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
      // Little-endian RIFF layout: chunk size 36 + data bytes, then a 16-byte fmt chunk with
      // format 1 (PCM), channels, sample rate, byte rate, block align and 16 bits, then the data
      // size. At 44100 Hz stereo the byte rate is 176400 and the block align is 4.
      header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + dataBytes))
            .put("WAVE".getBytes(StandardCharsets.US_ASCII))
            .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
            .putShort((short) 1).putShort((short) channels).putInt(sampleRate)
            .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
            .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataBytes);
      output.seek(0);
      output.write(header.array());
   }

   private void scheduleAutoStop() {
      // Taken even when there is no maximum. cancelAutoStop uses it only when remainingMs is
      // positive.
      segmentStartedAt = SystemClock.elapsedRealtime();
      if (remainingMs > 0) {
         mainHandler.postDelayed(autoStop, remainingMs);
      }
   }

   /** Keeps the time left, so that paused time does not count towards maxDurationMs. */
   private void cancelAutoStop() {
      if (remainingMs > 0) {
         mainHandler.removeCallbacks(autoStop);
         // Example: with 10000 ms left and 4000 ms recorded, 6000 ms remain. The floor of 1 keeps
         // a used-up limit positive, because 0 would mean no maximum.
         remainingMs = Math.max(1, remainingMs - (SystemClock.elapsedRealtime() - segmentStartedAt));
      }
   }

   private void startInterruptionListening() {
      try {
         // API 31 and later use TelephonyCallback on the main executor, and older versions use
         // PhoneStateListener.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            callStateCallback = new CallStateCallback(this);
            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callStateCallback);
         } else {
            legacyPhoneStateListener = new LegacyPhoneStateListener(this);
            telephonyManager.listen(legacyPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
         }
      } catch (SecurityException e) {
         Logger.INSTANCE.warn(TAG, "Call state is not available, so calls will not pause the recording", e);
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
               .setOnAudioFocusChangeListener(focusChange -> onAudioFocusChange(focusChange, false), mainHandler)
               .build();
         audioManager.requestAudioFocus(focusRequest);
      } else {
         legacyFocusListener = focusChange -> onAudioFocusChange(focusChange, true);
         audioManager.requestAudioFocus(legacyFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
      }
      // Taken before registering, so a device callback that reports the current inputs finds an
      // equal list and returns.
      knownInputs = inputDevices();
      audioManager.registerAudioDeviceCallback(deviceCallback, mainHandler);
   }

   private void stopInterruptionListening() {
      // Each listener is removed only if it was registered, and its field is cleared so that a
      // second call skips it.
      if (callStateCallback != null) {
         telephonyManager.unregisterTelephonyCallback(callStateCallback);
         callStateCallback = null;
      }
      if (legacyPhoneStateListener != null) {
         telephonyManager.listen(legacyPhoneStateListener, PhoneStateListener.LISTEN_NONE);
         legacyPhoneStateListener = null;
      }
      if (focusRequest != null) {
         audioManager.abandonAudioFocusRequest(focusRequest);
         focusRequest = null;
      }
      if (legacyFocusListener != null) {
         audioManager.abandonAudioFocus(legacyFocusListener);
         legacyFocusListener = null;
      }
      audioManager.unregisterAudioDeviceCallback(deviceCallback);
   }

   private List<AudioDeviceInfo> inputDevices() {
      return Arrays.asList(audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS));
   }
}
