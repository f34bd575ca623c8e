// Local stand-in for the web hosts the app names in plain text (not part of the app): serves
// stubs/data/www/<host>/ over http (port 80) and https (port 443) on a random loopback address
// 127.x.y.z of its own, and writes "<address> <host>" lines for those hosts into the file that
// -Djdk.net.hosts.file names, so the JVM resolves them to it. The https certificate is made at
// start by keytool and trusted through javax.net.ssl.trustStore and the default SSLContext.
// A request maps onto a file: <host><decoded path>, "index.html" added to a path ending in "/";
// a request with a query is served from "<that file>?<raw query>" if it exists, else that file.
// Example: http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha
// -> www/www.gurmatveechar.com/audio.php?q=f&f=%2FKatha
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Random;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class LocalServer {
    public static final String[] HOSTS = {"downloads.example", "www.gurmatveechar.com",
            "www.audio-archive.example", "firebasestorage.googleapis.com"};

    private LocalServer() {
    }

    /** Starts the server once per JVM (also across Robolectric sandboxes); returns its address. */
    public static synchronized String start(File www) throws Exception {
        String running = System.getProperty("localserver.address");
        if (running != null) return running;
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile == null) throw new IllegalStateException("run with -Djdk.net.hosts.file=<file>");

        SSLContext ssl = sslContext();
        Random random = new Random();
        HttpServer http = null;
        HttpsServer https = null;
        while (https == null) {
            InetAddress a = InetAddress.getByAddress(new byte[] {127, (byte) (1 + random.nextInt(254)),
                    (byte) random.nextInt(256), (byte) (1 + random.nextInt(254))});
            try {
                http = HttpServer.create(new InetSocketAddress(a, 80), 0);
                https = HttpsServer.create(new InetSocketAddress(a, 443), 0);
            } catch (BindException e) {
                if (http != null) http.stop(0);
                http = null;
            }
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[] {http, https}) {
            s.createContext("/", ex -> serve(www, ex));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "LocalServer");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
        String address = http.getAddress().getAddress().getHostAddress();
        StringBuilder hosts = new StringBuilder(InetAddress.getLoopbackAddress().getHostAddress() + " localhost\n");
        for (String h : HOSTS) hosts.append(address).append(' ').append(h).append('\n');
        Files.write(new File(hostsFile).toPath(), hosts.toString().getBytes());
        System.setProperty("localserver.address", address);
        return address;
    }

    private static void serve(File www, HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        File file = new File(www, host + path + (path.endsWith("/") ? "index.html" : ""));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null && new File(file.getPath() + "?" + query).isFile()) file = new File(file.getPath() + "?" + query);
        if (!file.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String name = file.getName().replaceAll("\\?.*", "");
        String type = name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".txt") ? "text/plain; charset=utf-8"
                : name.endsWith(".json") ? "application/json" : name.matches(".*\\.(html|php)$") ? "text/html; charset=utf-8"
                : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, ex.getRequestMethod().equals("HEAD") ? -1 : file.length());
        try (OutputStream out = ex.getResponseBody()) {
            if (!ex.getRequestMethod().equals("HEAD")) Files.copy(file.toPath(), out);
        }
    }

    /** A key pair for the hosts, made by keytool, used by the https server and trusted by the JVM. */
    private static SSLContext sslContext() throws Exception {
        File store = File.createTempFile("localserver", ".p12");
        store.delete();
        store.deleteOnExit();
        String pass = "localserver";
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String h : HOSTS) san.append(",dns:").append(h);
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "localserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=localserver", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", pass, "-keypass", pass)
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException("keytool: " + out);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            ks.load(in, pass.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // HttpsURLConnection takes the default context; OkHttp reads the trust store settings
        SSLContext.setDefault(ctx);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", pass);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return ctx;
    }
}
