// Stand-in for the version-list web endpoint: HTTPS on 127.0.0.1:443 answering any GET with the JSON it is given.
package standin;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class VersionServer {
    private static final char[] PASS = "changeit".toCharArray();
    private final HttpsServer server;
    public volatile String json;
    /** Request URIs received, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** Needs -Djdk.net.hosts.file=stubs/hosts; the certificate covers the names in that file. */
    public static VersionServer start(String json) throws Exception {
        return new VersionServer(json);
    }

    private VersionServer(String json) throws Exception {
        this.json = json;
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts == null) throw new IllegalStateException("Start the JVM with -Djdk.net.hosts.file=stubs/hosts");
        Path store = Path.of("target", "version-server.p12");
        if (!Files.exists(store)) {
            Files.createDirectories(store.getParent());
            // Each name after the address on a hosts line, with comments cut, becomes a dns entry
            // of a self-signed certificate, where a real endpoint's would be signed by a public
            // authority; the key store is made once, so names added to the hosts file later need
            // target/version-server.p12 deleted.
            String san = Files.readAllLines(Path.of(hosts)).stream()
                    .flatMap(line -> Arrays.stream(line.replaceAll("#.*", "").trim().split("\\s+")).skip(1))
                    .map(name -> "dns:" + name).collect(Collectors.joining(","));
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keyalg", "RSA", "-alias", "server", "-dname", "CN=stand-in", "-ext", "san=" + san,
                    "-validity", "3650", "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", new String(PASS))
                    .inheritIO().start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance(store.toFile(), PASS);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASS);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // The trust store: every HttpClient built from now on trusts the stand-in's certificate.
        SSLContext.setDefault(ssl);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // Unlike a real endpoint, every path and query gets the same body with status 200, and the
        // requests list is the only record of what was asked.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] body = this.json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
