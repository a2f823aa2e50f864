package com.fennotor;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the backend stand-in (stubs/backend) once per JVM, in a process of its own, on a data
 * folder (the tests': src/test/resources/backend), and keeps the lines that it logs.
 */
public final class TestBackend {

    private static Process process;
    private static final List<String> LOG = new ArrayList<>();

    public static void start() throws Exception {
        start(new File("src/test/resources/backend").getAbsolutePath());
    }

    public static synchronized void start(String dataDir) throws Exception {
        if (process != null) return;
        process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file"),
                "-Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore"),
                "-cp", System.getProperty("java.class.path"), "backend.Backend", dataDir)
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        String line = out.readLine();
        if (line == null || !line.startsWith("backend: serving")) throw new IllegalStateException("backend: " + line);
        Thread reader = new Thread(() -> {
            try {
                for (String l; (l = out.readLine()) != null; ) {
                    synchronized (LOG) {
                        LOG.add(l);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** The requests logged so far whose line contains the given text. */
    public static List<String> requests(String text) {
        List<String> found = new ArrayList<>();
        synchronized (LOG) {
            for (String l : LOG) if (l.contains(text)) found.add(l);
        }
        return found;
    }
}
