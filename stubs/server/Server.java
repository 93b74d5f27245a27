// Stand-in for the app's API server (api.host.example, api.vpnservice.example): HTTPS on 127.0.0.1,
// answering the server list, one server's details by id, the ad positions and the control config
// from the JSON files in <dataDir>, each wrapped as {"code":2000,"message":"success","result":...};
// a missing file is answered 404.
// Run: java stubs/server/Server.java <dataDir> <workDir> [port]
// On first start it makes a self-signed certificate for both host names (<workDir>/server.p12,
// also <workDir>/server.pem) and a trust store holding it (<workDir>/truststore.p12, password changeit).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    static final String PASSWORD = "changeit";
    static final String PREFIX = "/app/api/v1/";

    static Path dataDir;

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java Server.java <dataDir> <workDir> [port]");
            System.exit(2);
        }
        dataDir = Path.of(args[0]);
        File workDir = new File(args[1]);
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        workDir.mkdirs();
        File serverStore = new File(workDir, "server.p12");
        File trustStore = new File(workDir, "truststore.p12");
        if (!trustStore.exists()) {
            makeCertificate(workDir, serverStore, trustStore);
        }

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(serverStore)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Server::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("API server listening on https://127.0.0.1:" + port + " (data " + dataDir + ")");
    }

    // keytool: a key pair with both host names, its certificate exported, and imported into the trust store.
    static void makeCertificate(File workDir, File serverStore, File trustStore) throws Exception {
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        File pem = new File(workDir, "server.pem");
        serverStore.delete();
        pem.delete();
        run(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=api.host.example",
                "-ext", "SAN=dns:api.host.example,dns:api.vpnservice.example",
                "-keystore", serverStore.getPath(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD);
        run(keytool, "-exportcert", "-rfc", "-alias", "server", "-keystore", serverStore.getPath(),
                "-storetype", "PKCS12", "-storepass", PASSWORD, "-file", pem.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "api-server", "-file", pem.getPath(),
                "-keystore", trustStore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
    }

    static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("failed: " + String.join(" ", command) + "\n" + output);
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        String method = exchange.getRequestMethod();
        if (!method.equals("POST") && !method.equals("GET")) {
            send(exchange, 405, "{\"code\":405,\"message\":\"method not allowed\"}");
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String file = null;
        if (path.equals(PREFIX + "c03/c0001")) {
            file = "servers.json";
        } else if (path.equals(PREFIX + "c01/c0001")) {
            file = "positions.json";
        } else if (path.equals(PREFIX + "c02/c0001")) {
            file = "control.json";
        } else if (path.startsWith(PREFIX + "c03/c0001/")) {
            String id = path.substring((PREFIX + "c03/c0001/").length());
            file = id.matches("[0-9]{1,9}") ? "details/" + Integer.parseInt(id) + ".json" : "";
            if (!Files.isRegularFile(dataDir.resolve(file))) {
                send(exchange, 200, "{\"code\":5000,\"message\":\"No server with this id\"}");
                return;
            }
        }
        if (file == null || !Files.isRegularFile(dataDir.resolve(file))) {
            send(exchange, 404, "{\"code\":404,\"message\":\"not found\"}");
            return;
        }
        String result = Files.readString(dataDir.resolve(file), StandardCharsets.UTF_8).trim();
        send(exchange, 200, "{\"code\":2000,\"message\":\"success\",\"result\":" + result + "}");
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
