package eflow.web;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import eflow.Configuration;
import eflow.TestDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web application as its users reach it, once per JVM: the in-memory database with its schema
 * and seed (TestDatabase), embedded Jetty 9.4 serving src/main/webapp (and stubs/src/main/webapp,
 * as jetty:run does) with the compiled classes at /eflow on a free port, GreenMail as the SMTP
 * server (on a free port that a copy of configuration.properties names), and the SMS stand-in
 * script at /usr/local/scripts/mandasms-eflow.sh when none is there.
 */
public class WebTestServer {

    public static final String SMS_SCRIPT = "/usr/local/scripts/mandasms-eflow.sh";

    private static Server server;
    private static GreenMail greenMail;
    private static String baseUrl;

    /** Starts everything the first time; later calls return at once. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        TestDatabase.ensureSchema();
        installSmsScript();

        // GreenMail on a free port, named as SMTP_PORT in a copy of the configuration file that
        // CONFIGURATION then points at (eflow.Configuration reads the file on every call)
        int smtpPort = freePort();
        Properties configuration = Configuration.readProperties();
        configuration.setProperty("SMTP_PORT", String.valueOf(smtpPort));
        File copy = new File("target/test-configuration.properties");
        OutputStream out = new FileOutputStream(copy);
        configuration.store(out, "configuration.properties with the SMTP port of the tests' GreenMail");
        out.close();
        System.setProperty("CONFIGURATION", copy.getAbsolutePath());
        greenMail = new GreenMail(new ServerSetup(smtpPort, "127.0.0.1", "smtp"))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        greenMail.start();

        Server jetty = new Server();
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        jetty.addConnector(connector);
        org.eclipse.jetty.webapp.Configuration.ClassList.setServerDefault(jetty).addBefore(
                "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
                "org.eclipse.jetty.annotations.AnnotationConfiguration");
        WebAppContext webapp = new WebAppContext();
        webapp.setContextPath("/eflow");
        // as in jetty:run: the web app's files, beside them the stand-in web files of stubs/ and what the
        // build generates for the web app (the compiled reports)
        List<String> bases = new ArrayList<String>();
        for (String dir : new String[] {"src/main/webapp", "stubs/src/main/webapp", "target/webapp-gerado"}) {
            if (new File(dir).isDirectory()) bases.add(new File(dir).getAbsolutePath());
        }
        webapp.setBaseResource(new ResourceCollection(bases.toArray(new String[0])));
        // classes and libraries come from the test class path (target/classes and the dependencies)
        webapp.setParentLoaderPriority(true);
        webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/struts-[^/]*\\.jar$");
        jetty.setHandler(webapp);
        jetty.start();
        if (!webapp.isAvailable()) {
            throw new IllegalStateException("eflow web application did not start", webapp.getUnavailableException());
        }
        baseUrl = "http://127.0.0.1:" + connector.getLocalPort() + "/eflow/";
        server = jetty;
    }

    /** http://127.0.0.1:port/eflow/ */
    public static String baseUrl() {
        return baseUrl;
    }

    public static GreenMail greenMail() {
        return greenMail;
    }

    /** What the SMS stand-in has logged so far (one line "number|text|operator" a message). */
    public static String smsLog() throws IOException {
        String name = System.getenv("MANDASMS_LOG");
        Path log = Paths.get(name != null ? name : "/tmp/mandasms-eflow.log");
        return Files.exists(log) ? new String(Files.readAllBytes(log), StandardCharsets.UTF_8) : "";
    }

    private static int freePort() throws IOException {
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    private static void installSmsScript() throws IOException {
        Path target = Paths.get(SMS_SCRIPT);
        if (!Files.exists(target)) {
            Files.createDirectories(target.getParent());
            Files.copy(Paths.get("stubs/scripts/mandasms-eflow.sh"), target, StandardCopyOption.REPLACE_EXISTING);
            target.toFile().setExecutable(true, false);
        }
    }

    /** A page as the server sent it. */
    public static class Page {
        public final int status;
        public final String url;
        public final String contentType;
        public final byte[] bytes;

        Page(int status, String url, String contentType, byte[] bytes) {
            this.status = status;
            this.url = url;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /**
     * One user's browser: keeps the cookies (the session) and follows redirects. Paths are
     * relative to /eflow/ (e.g. "login.do?method=login") or whole http URLs.
     */
    public static class Browser {
        private final Map<String, String> cookies = new LinkedHashMap<String, String>();

        public Page get(String path) throws IOException {
            return send("GET", path, null, null);
        }

        /** POST of form fields given as name, value, name, value... */
        public Page post(String path, String... fields) throws IOException {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(fields[i], "UTF-8")).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            return send("POST", path, "application/x-www-form-urlencoded", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** multipart/form-data POST of the fields (name, value...) and one file. */
        public Page postMultipart(String path, String fileField, String fileName, byte[] content, String... fields)
                throws IOException {
            String boundary = "----eflowtest" + System.nanoTime();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int i = 0; i < fields.length; i += 2) {
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n"
                        + fields[i + 1] + "\r\n");
            }
            write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\""
                    + fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
            body.write(content);
            write(body, "\r\n--" + boundary + "--\r\n");
            return send("POST", path, "multipart/form-data; boundary=" + boundary, body.toByteArray());
        }

        public boolean hasCookie(String name) {
            return cookies.containsKey(name);
        }

        private Page send(String method, String path, String contentType, byte[] body) throws IOException {
            String url = path.startsWith("http") ? path : baseUrl + path;
            for (int redirects = 0; ; redirects++) {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setInstanceFollowRedirects(false);
                c.setRequestMethod(method);
                if (!cookies.isEmpty()) {
                    StringBuilder header = new StringBuilder();
                    for (Map.Entry<String, String> e : cookies.entrySet()) {
                        if (header.length() > 0) header.append("; ");
                        header.append(e.getKey()).append('=').append(e.getValue());
                    }
                    c.setRequestProperty("Cookie", header.toString());
                }
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", contentType);
                    OutputStream out = c.getOutputStream();
                    out.write(body);
                    out.close();
                }
                int status = c.getResponseCode();
                List<String> setCookies = c.getHeaderFields().get("Set-Cookie");
                if (setCookies != null) {
                    for (String setCookie : setCookies) {
                        String pair = setCookie.split(";", 2)[0];
                        int eq = pair.indexOf('=');
                        cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
                InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                    in.close();
                }
                String location = c.getHeaderField("Location");
                if (status / 100 == 3 && location != null && redirects < 10) {
                    url = new URL(new URL(url), location).toString();
                    method = "GET";
                    body = null;
                    continue;
                }
                return new Page(status, url, c.getContentType(), bytes.toByteArray());
            }
        }

        private static void write(ByteArrayOutputStream out, String s) throws IOException {
            out.write(s.getBytes(StandardCharsets.UTF_8));
        }
    }
}
