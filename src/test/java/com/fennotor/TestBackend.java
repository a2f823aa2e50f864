/*
 * Runs the test backend as a child Java process and records every line it prints, so tests can
 * check which requests the app sent. start launches it once per JVM, and a daemon thread drains
 * its output into a list kept in the system properties; requests drains again before searching, so
 * a line printed just before is not missed. settle and until advance the Robolectric main looper
 * in 50 ms steps of real time, which is how network answers and timers get delivered during waits.
 */
package com.fennotor;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in (stubs/backend) once per JVM, in a process of its own, on a data
 * folder (the tests': src/test/resources/backend), and keeps the lines that it logs. The log lives
 * in the system properties, since each Robolectric sandbox loads this class anew.
 */
public final class TestBackend {

    public static void start() throws Exception {
        // The path is relative to the working directory, so tests must run from the module folder.
        start(new File("src/test/resources/backend").getAbsolutePath());
    }

    public static synchronized void start(String dataDir) throws Exception {
        // The log entry is put only after a successful start, so a failed start is tried again by
        // the next call.
        if (System.getProperties().containsKey("backend.log")) return;
        // Test JVMs run side by side, each with a backend of its own at its own loopback address.
        File hosts = new File(System.getProperty("jdk.net.hosts.file"));
        // Written anew for each test JVM (the start reads stubs/backend/hosts itself), so that it follows that file.
        if (System.getProperty("backend.address") != null) {
            hosts.getParentFile().mkdirs();
            String text = new String(Files.readAllBytes(Paths.get("stubs/backend/hosts")), StandardCharsets.UTF_8);
            Files.write(hosts.toPath(), text.replace("127.0.0.1", System.getProperty("backend.address")).getBytes(StandardCharsets.UTF_8));
        }
        Process process = null;
        BufferedReader out = null;
        // Each test class runs in a JVM of its own: the previous one's backend may still hold the address.
        for (int tries = 0; out == null; tries++) {
            // The child JVM uses this one's java binary, class path, hosts file and trust store,
            // so it resolves the same names and trusts the same certificates.
            process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file"),
                    "-Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore"),
                    "-cp", System.getProperty("java.class.path"), "backend.Backend", dataDir)
                    .redirectErrorStream(true).start();
            // Error output is merged in, so a startup error arrives as the first line and appears
            // in the exception message.
            out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            String line = out.readLine();
            // Anything but the serving banner, or end of output, counts as a failed start; tries 0
            // to 50 give 51 attempts with 200 ms pauses, about 10 s, before giving up.
            if (line == null || !line.startsWith("backend: serving")) {
                process.destroy();
                out = null;
                if (tries == 50) throw new IllegalStateException("backend: " + line);
                Thread.sleep(200);
            }
        }
        Process started = process;
        // Stops the child process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        System.getProperties().put("backend.out", out);
        System.getProperties().put("backend.log", new ArrayList<String>());
        Thread reader = new Thread(() -> {
            try {
                // Polls every 20 ms; the loop ends only if drain throws, after which lines are
                // read only when requests calls drain.
                for (; ; Thread.sleep(20)) drain();
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** Takes into the log the lines that the backend has written by now (it logs a request before it answers it). */
    @SuppressWarnings("unchecked")
    private static List<String> drain() {
        List<String> log = (List<String>) System.getProperties().get("backend.log");
        BufferedReader lines = (BufferedReader) System.getProperties().get("backend.out");
        // The lock keeps the reader thread and a test's requests call from reading the stream or
        // changing the list at once; each line is also echoed to standard output.
        synchronized (log) {
            try {
                while (lines.ready()) {
                    String l = lines.readLine();
                    System.out.println(l);
                    log.add(l);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return log;
    }

    /** The requests logged so far whose line contains the given text. */
    public static List<String> requests(String text) {
        List<String> log = drain();
        List<String> found = new ArrayList<>();
        // Locked again while copying, since the reader thread may be adding lines.
        synchronized (log) {
            for (String l : log) if (l.contains(text)) found.add(l);
        }
        return found;
    }

    /** Lets real time pass while the main looper runs what network answers and timers post. */
    public static void settle(long millis) throws InterruptedException {
        // Rounds up to whole 50 ms steps: settle(120) sleeps three times, 150 ms in all.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets real time pass while the main looper runs, until the condition holds, for at most 30 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each step, so one already true returns at once; on
        // timeout it returns without failing, leaving the caller to assert.
        for (long end = System.nanoTime() + 30_000_000_000L; !condition.getAsBoolean() && System.nanoTime() < end; ) settle(50);
    }
}
