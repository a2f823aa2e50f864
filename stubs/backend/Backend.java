// Stand-in for the app's backend (which can't be had here): serves, for each request path, the file
// that a data folder holds for it (the path itself, or the path plus ".json"), answers any other
// path with {"resultCode":200,"resultMessage":"ok","result":null}, and logs every request (method,
// path, headers, parameters, uploaded parts). HTTPS with a certificate made at its start for the
// host names of the hosts file given as jdk.net.hosts.file (and those of its "#certificate-also-for"
// line, names that must not resolve); its trust store is written to the path
// of javax.net.ssl.trustStore. Usage: java backend.Backend DATA_DIR [HTTPS_PORT [HTTP_PORT]]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    private static final String PASSWORD = "changeit";
    private static final byte[] NO_DATA =
            "{\"resultCode\":200,\"resultMessage\":\"ok\",\"result\":null}".getBytes(StandardCharsets.UTF_8);

    private final File dataDir;
    private final List<HttpServer> servers = new ArrayList<>();
    public final List<String> log = new ArrayList<>();
    public PrintStream out = System.out;

    public Backend(File dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws Exception {
        new Backend(new File(args[0])).start(args.length > 1 ? Integer.parseInt(args[1]) : 443,
                args.length > 2 ? Integer.parseInt(args[2]) : 80);
    }

    /** Starts HTTPS on httpsPort and plain HTTP on httpPort (0 leaves that one out). */
    public Backend start(int httpsPort, int httpPort) throws Exception {
        String address = sslContext();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        servers.add(https);
        if (httpPort > 0) servers.add(HttpServer.create(new InetSocketAddress(address, httpPort), 50));
        for (HttpServer server : servers) {
            server.createContext("/", this::handle);
            server.start();
        }
        out.println("backend: serving " + dataDir + " on " + address + " https:" + httpsPort + (httpPort > 0 ? " http:" + httpPort : ""));
        return this;
    }

    public void stop() {
        for (HttpServer server : servers) server.stop(0);
    }

    private void handle(HttpExchange ex) {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            StringBuilder line = new StringBuilder(ex.getRequestMethod()).append(' ')
                    .append(ex.getRequestHeaders().getFirst("Host")).append(path);
            line.append(" headers=").append(new java.util.TreeMap<>(ex.getRequestHeaders()));
            if (ex.getRequestURI().getRawQuery() != null) {
                line.append(" params=").append(form(ex.getRequestURI().getRawQuery()));
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                line.append(" parts=").append(parts(body, type.substring(type.indexOf("boundary=") + 9)));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                line.append(" params=").append(form(new String(body, StandardCharsets.UTF_8)));
            } else if (body.length > 0) {
                line.append(" body=").append(new String(body, StandardCharsets.UTF_8));
            }
            synchronized (log) {
                log.add(line.toString());
            }
            out.println("backend: " + line);
            File file = new File(dataDir, path);
            if (!file.isFile()) file = new File(dataDir, path + ".json");
            byte[] answer = file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath())
                    ? Files.readAllBytes(file.toPath()) : NO_DATA;
            String answerType = file.isFile() ? URLConnection.guessContentTypeFromName(file.getName()) : null;
            ex.getResponseHeaders().set("Content-Type", answerType != null ? answerType : "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, answer.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(answer);
            }
        } catch (Exception e) {
            e.printStackTrace(out);
            ex.close();
        }
    }

    private static String form(String query) throws Exception {
        StringBuilder sb = new StringBuilder("{");
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            if (sb.length() > 1) sb.append(", ");
            sb.append(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8")).append('=')
                    .append(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return sb.append('}').toString();
    }

    /** Names each part of a multipart body: its field name, file name and size, or its value. */
    private static List<String> parts(byte[] body, String boundary) {
        List<String> parts = new ArrayList<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            parts.add(fileName != null ? name + "=file:" + fileName + "(" + content.length() + " bytes)"
                    : name + "=" + new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return parts;
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 4;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    private SSLContext context;

    /**
     * A key pair and self-signed certificate for every host name in the hosts file, made with the
     * JDK's keytool; the certificate alone goes into the trust store that the app's JVM reads.
     * Returns the address that the hosts file points the names at, where the stand-in listens.
     */
    private String sslContext() throws Exception {
        String address = "127.0.0.1";
        File trust = new File(System.getProperty("javax.net.ssl.trustStore", "target/backend/truststore.p12"));
        File dir = trust.getAbsoluteFile().getParentFile();
        dir.mkdirs();
        File keys = new File(dir, trust.getName() + ".keys");
        File cert = new File(dir, trust.getName() + ".crt");
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null) {
            for (String line : Files.readAllLines(new File(hosts).toPath())) {
                String[] words = line.trim().split("\\s+");
                boolean names = !words[0].startsWith("#") || words[0].equals("#certificate-also-for");
                if (!words[0].startsWith("#") && words.length > 1) address = words[0];
                for (int i = 1; i < words.length && names; i++) san.append(",dns:").append(words[i]);
            }
        }
        keys.delete();
        cert.delete();
        trust.delete();
        keytool("-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=backend", "-ext", san.toString(), "-keystore", keys.getPath(),
                "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", "backend", "-keystore", keys.getPath(), "-storepass", PASSWORD,
                "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "backend", "-file", cert.getPath(),
                "-keystore", trust.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASSWORD.toCharArray());
        context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(kmf.getKeyManagers(), null, null);
        return address;
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        for (String a : args) cmd.add(a);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("keytool: " + output);
    }
}
