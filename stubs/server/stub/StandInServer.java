// Stand-in for the game maker's servers (stats.example, analysis2/analysis3.statsbackend.example,
// oc.umeng.example and the other .example hosts): a small HTTP/1.1 server on a plain ServerSocket
// at 127.0.0.1 that the app reaches as its HTTP proxy (http.proxyHost/http.proxyPort). It serves
// what the files it is started with say and records every request.
package stub;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Routes, by the request's URL:
 * host oc.umeng.example: the online-config file as is (404 without one);
 * query act=303: {"status":1,"data":<epoch seconds now>};
 * query act=97: the push-list file in Base64 (404 without one);
 * a path with /html/ and a pushgameid parameter: pagesDir/<pushgameid>.html (404 when missing);
 * anything else: {"status":1}.
 * Every request is recorded (method, full URL, POST body) on stdout, in the log file and in
 * records().
 */
public class StandInServer {

	private static final String UMENG_HOST = "oc.umeng.example";

	private final File pushList;
	private final File onlineConfig;
	private final File pagesDir;
	private final File logFile;
	private final List<String> records = new ArrayList<String>();
	private ServerSocket serverSocket;
	private Thread acceptThread;

	public StandInServer(File pushList, File onlineConfig, File pagesDir, File logFile) {
		this.pushList = pushList;
		this.onlineConfig = onlineConfig;
		this.pagesDir = pagesDir;
		this.logFile = logFile;
	}

	/**
	 * Binds a free port on 127.0.0.1 and starts answering; returns the port.
	 */
	public synchronized int start() throws IOException {
		if (serverSocket != null) {
			throw new IllegalStateException("already started");
		}
		final ServerSocket socket = new ServerSocket();
		socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
		serverSocket = socket;
		acceptThread = new Thread(new Runnable() {
			@Override
			public void run() {
				acceptLoop(socket);
			}
		}, "stand-in-server");
		acceptThread.setDaemon(true);
		acceptThread.start();
		return socket.getLocalPort();
	}

	public synchronized void stop() {
		if (serverSocket != null) {
			try {
				serverSocket.close();
			} catch (IOException e) {
				// closing anyway
			}
			serverSocket = null;
		}
	}

	/**
	 * A copy of the request lines recorded so far, oldest first.
	 */
	public List<String> records() {
		synchronized (records) {
			return new ArrayList<String>(records);
		}
	}

	private void acceptLoop(ServerSocket socket) {
		while (!socket.isClosed()) {
			try {
				final Socket connection = socket.accept();
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						handle(connection);
					}
				}, "stand-in-server-connection");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				if (!socket.isClosed()) {
					System.out.println("server: accept failed: " + e);
				}
			}
		}
	}

	private void handle(Socket socket) {
		try {
			socket.setSoTimeout(30000);
			InputStream in = new BufferedInputStream(socket.getInputStream());
			String requestLine = readLine(in);
			if (requestLine == null || requestLine.isEmpty()) {
				return;
			}
			Map<String, String> headers = new HashMap<String, String>();
			String line;
			while ((line = readLine(in)) != null && !line.isEmpty()) {
				int colon = line.indexOf(':');
				if (colon > 0) {
					headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
				}
			}
			byte[] body = new byte[0];
			String length = headers.get("content-length");
			if (length != null) {
				body = in.readNBytes(Integer.parseInt(length));
			}

			// The method is up to the first space, the version after the last; the target between
			// them is kept as sent, raw characters included.
			int first = requestLine.indexOf(' ');
			int last = requestLine.lastIndexOf(' ');
			if (first < 0) {
				return;
			}
			String method = requestLine.substring(0, first);
			String target = last > first && requestLine.startsWith("HTTP/", last + 1)
					? requestLine.substring(first + 1, last) : requestLine.substring(first + 1);
			String url = target;
			if (!target.regionMatches(true, 0, "http://", 0, 7) && !target.regionMatches(true, 0, "https://", 0, 8)) {
				String host = headers.get("host");
				url = "http://" + (host == null ? "" : host) + target;
			}

			String record = method + " " + url;
			if (body.length > 0) {
				record += " body=" + new String(body, StandardCharsets.UTF_8).replace("\r", "\\r").replace("\n", "\\n");
			}
			record(record);

			Response response = route(url);
			OutputStream out = socket.getOutputStream();
			String head = "HTTP/1.1 " + response.status + (response.status == 200 ? " OK" : " Not Found") + "\r\n"
					+ "Content-Type: " + response.contentType + "\r\n"
					+ "Content-Length: " + response.body.length + "\r\n"
					+ "Connection: close\r\n\r\n";
			out.write(head.getBytes(StandardCharsets.ISO_8859_1));
			out.write(response.body);
			out.flush();
		} catch (Exception e) {
			System.out.println("server: request failed: " + e);
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// closed anyway
			}
		}
	}

	private Response route(String url) throws IOException {
		// url is scheme://host[:port]/path?query; split it by hand, as java.net.URI refuses raw
		// { } " and spaces, and a request that carries them is still recorded and answered.
		String rest = url.substring(url.indexOf("://") + 3);
		int hostEnd = rest.length();
		for (int i = 0; i < rest.length(); i++) {
			char c = rest.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				hostEnd = i;
				break;
			}
		}
		String host = rest.substring(0, hostEnd).toLowerCase(Locale.ROOT);
		if (host.indexOf(':') >= 0) {
			host = host.substring(0, host.indexOf(':'));
		}
		String pathAndQuery = rest.substring(hostEnd);
		int hash = pathAndQuery.indexOf('#');
		if (hash >= 0) {
			pathAndQuery = pathAndQuery.substring(0, hash);
		}
		int question = pathAndQuery.indexOf('?');
		String path = question >= 0 ? pathAndQuery.substring(0, question) : pathAndQuery;
		Map<String, String> query = parseQuery(question >= 0 ? pathAndQuery.substring(question + 1) : "");

		if (host.equals(UMENG_HOST)) {
			return fileOr404(onlineConfig, "application/json; charset=utf-8");
		}
		String act = query.get("act");
		if ("303".equals(act)) {
			return json("{\"status\":1,\"data\":" + (System.currentTimeMillis() / 1000) + "}");
		}
		if ("97".equals(act)) {
			if (pushList == null || !pushList.isFile()) {
				return notFound();
			}
			byte[] encoded = Base64.getEncoder().encode(Files.readAllBytes(pushList.toPath()));
			return new Response(200, "text/plain; charset=utf-8", encoded);
		}
		String pushGameId = query.get("pushgameid");
		if (path.contains("/html/") && pushGameId != null) {
			if (pagesDir == null || pushGameId.isEmpty() || pushGameId.contains("/") || pushGameId.contains("\\")
					|| pushGameId.contains("..")) {
				return notFound();
			}
			return fileOr404(new File(pagesDir, pushGameId + ".html"), "text/html; charset=utf-8");
		}
		return json("{\"status\":1}");
	}

	private static Map<String, String> parseQuery(String query) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : query.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = decode(eq >= 0 ? pair.substring(0, eq) : pair);
			String value = eq >= 0 ? decode(pair.substring(eq + 1)) : "";
			if (!params.containsKey(key)) {
				params.put(key, value);
			}
		}
		return params;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private static Response fileOr404(File file, String contentType) throws IOException {
		if (file == null || !file.isFile()) {
			return notFound();
		}
		return new Response(200, contentType, Files.readAllBytes(file.toPath()));
	}

	private static Response json(String text) {
		return new Response(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static Response notFound() {
		return new Response(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
	}

	private void record(String line) {
		synchronized (records) {
			records.add(line);
			System.out.println("server: " + line);
			if (logFile != null) {
				try {
					Files.write(logFile.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
							StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				} catch (IOException e) {
					System.out.println("server: cannot write " + logFile + ": " + e);
				}
			}
		}
	}

	/** Reads one line ending in LF (a CR before it is dropped); null at the end of the stream. */
	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != -1) {
			if (b == '\n') {
				break;
			}
			line.write(b);
		}
		if (b == -1 && line.size() == 0) {
			return null;
		}
		String s = new String(line.toByteArray(), StandardCharsets.UTF_8);
		return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
	}

	private static final class Response {
		final int status;
		final String contentType;
		final byte[] body;

		Response(int status, String contentType, byte[] body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}
	}

	/**
	 * Standalone use: StandInServer [pushList|-] [onlineConfig|-] [pagesDir|-] [logFile|-];
	 * prints the port and runs until killed.
	 */
	public static void main(String[] args) throws Exception {
		File[] files = new File[4];
		for (int i = 0; i < files.length && i < args.length; i++) {
			files[i] = args[i].equals("-") ? null : new File(args[i]);
		}
		StandInServer server = new StandInServer(files[0], files[1], files[2], files[3]);
		int port = server.start();
		System.out.println("server: listening on 127.0.0.1:" + port);
		server.acceptThread.join();
	}
}
