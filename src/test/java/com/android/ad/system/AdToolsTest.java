/*
 * Tests AdTools against a local HTTPS server whose keys are loaded from target/ad.p12. The same
 * store is both the server's key store and the client's trust store, so the client accepts the
 * server's own certificate. Each test registers path handlers with serve, calls AdTools, and
 * checks the parsed result. startServer changes two process-wide settings, the default SSL socket
 * factory and the https proxy properties. stopServer puts the factory back and clears the
 * properties.
 */
package com.android.ad.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.List;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A local HTTPS server, with the key that the build makes for ad.adserver.example, stands in for
 * the ad server; the JVM reaches it through a local tunnel set as its HTTPS proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class AdToolsTest {
	/**
	 * Ad and image URLs in the served JSON use this host. The tunnel sends every connection to the
	 * local server whatever host was asked for, so only the path picks the handler.
	 */
	private static final String HOST = "https://ad.adserver.example";
	/**
	 * Used both to open the PKCS12 file and to unlock its private key.
	 */
	private static final char[] PASSWORD = "changeit".toCharArray();
	private HttpsServer server;
	private ServerSocket proxy;
	private SSLSocketFactory defaultFactory;

	/**
	 * Answers every request under path with the given status and body. createContext rejects a
	 * path that is already registered, which is why the tests call removeContext before serving a
	 * new body at "/" or "/discuz.php".
	 */
	private void serve(String path, int code, byte[] body) {
		server.createContext(path, exchange -> {
			exchange.sendResponseHeaders(code, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
	}

	/**
	 * Encodes a blank RGB image of the given size as PNG, so tests can check the decoded size:
	 * png(12, 7) must come back as a 12 by 7 bitmap.
	 */
	private static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	/** Answers each CONNECT as an HTTPS proxy does and joins the tunnel to the local server. */
	private void tunnel() {
		try {
			// Loops until stopServer closes proxy; accept then throws and the catch ends this
			// thread.
			while (true) {
				Socket client = proxy.accept();
				InputStream in = client.getInputStream();
				// Keeps the last four bytes read in one int, shifting each new byte in, and stops
				// when they equal the constant, so the proxy request is consumed before the tunnel
				// reply is written.
				for (int last = 0; last != 0x0D0A0D0A; last = last << 8 | in.read()) {
				}
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
				Socket target = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
				// One thread per direction copies the bytes, so the loop goes straight back to
				// accept the next connection.
				pipe(in, target);
				pipe(target.getInputStream(), client);
			}
		} catch (IOException closed) {
		}
	}

	/**
	 * Copies one direction on its own thread until in ends, then half-closes out. The far side
	 * sees end of stream while the reverse direction can keep running.
	 */
	private static void pipe(InputStream in, Socket out) {
		new Thread(() -> {
			try {
				in.transferTo(out.getOutputStream());
				out.shutdownOutput();
			} catch (IOException closed) {
			}
		}).start();
	}

	@Before
	public void startServer() throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("target/ad.p12")) {
			keys.load(in, PASSWORD);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, PASSWORD);
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// Trusting the same store that holds the server key lets the client accept the server's
		// own certificate.
		trustManagers.init(keys);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
		// Port 0 lets the system choose a free port, which tunnel reads back through getAddress.
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.start();
		// Saved so that stopServer can put the process-wide default back.
		defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		new Thread(this::tunnel).start();
		// HttpsURLConnection reads these properties and reaches https URLs through the tunnel with
		// CONNECT.
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
	}

	@After
	public void stopServer() throws Exception {
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
		HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
		proxy.close();
		server.stop(0);
	}

	@Test
	public void adsKeepImageSizesAndLinkOrder() throws Exception {
		// The root path answers with the ad list JSON, and each entry's img URL is then fetched
		// from this server.
		serve("/", 200, ("{\"version\":\"1\",\"data\":["
				+ "{\"img\":\"" + HOST + "/a.png\",\"url\":\"http://a.example/\"},"
				+ "{\"img\":\"" + HOST + "/b.png\",\"url\":\"http://b.example/\"}]}").getBytes("UTF-8"));
		serve("/a.png", 200, png(12, 7));
		serve("/b.png", 200, png(3, 30));
		// Entry order and each image's size must come through unchanged. a.png is 12 by 7 and
		// b.png is 3 by 30, so swapped entries would show up as wrong widths.
		List<AdData> ads = AdTools.initNetAdData();
		assertEquals(2, ads.size());
		assertEquals(12, ads.get(0).getImg().getWidth());
		assertEquals(7, ads.get(0).getImg().getHeight());
		assertEquals(3, ads.get(1).getImg().getWidth());
		assertEquals(30, ads.get(1).getImg().getHeight());
		assertEquals("http://a.example/", ads.get(0).getUrl());
		assertEquals("http://b.example/", ads.get(1).getUrl());
	}

	@Test
	public void missingImageOrVersionGivesNullAndEmptyDataAnEmptyList() throws Exception {
		serve("/", 200, ("{\"version\":\"1\",\"data\":["
				+ "{\"img\":\"" + HOST + "/gone.png\",\"url\":\"http://a.example/\"}]}").getBytes("UTF-8"));
		serve("/gone.png", 404, new byte[0]);
		// One image fetch that fails with 404 makes the whole call return null, not a shorter
		// list.
		assertNull(AdTools.initNetAdData());

		server.removeContext("/");
		serve("/", 200, "{\"data\":[]}".getBytes("UTF-8"));
		// With no version key the result is also null. A version with an empty data array gives an
		// empty list, not null.
		assertNull(AdTools.initNetAdData());

		server.removeContext("/");
		serve("/", 200, "{\"version\":\"1\",\"data\":[]}".getBytes("UTF-8"));
		assertTrue(AdTools.initNetAdData().isEmpty());
	}

	@Test
	public void evaluatePromptFollowsItsFlag() throws Exception {
		// The first array element is the flag. "0" hides the prompt; "1" shows it, using the
		// second and third elements as title and button text.
		serve("/discuz.php", 200, "[\"0\",\"評価\",\"評価する\"]".getBytes("UTF-8"));
		assertFalse(AdTools.initEvaluateData().isShowEvaluate());

		server.removeContext("/discuz.php");
		serve("/discuz.php", 200, "[\"1\",\"評価\",\"評価する\"]".getBytes("UTF-8"));
		EvaluateData shown = AdTools.initEvaluateData();
		assertTrue(shown.isShowEvaluate());
		assertEquals("評価", shown.getEvaluateTitle());
		assertEquals("評価する", shown.getEvaluateButtonTitle());

		server.removeContext("/discuz.php");
		serve("/discuz.php", 200, "[\"1\",\"評価\"]".getBytes("UTF-8"));
		// A two-element array with the flag set gives null, so the button text is required.
		assertNull(AdTools.initEvaluateData());
	}
}
