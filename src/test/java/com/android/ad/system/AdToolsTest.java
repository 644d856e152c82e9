package com.android.ad.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A local server stands in for ad.adserver.example, reached as the JVM's HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class AdToolsTest {
	private static final String HOST = "http://ad.adserver.example";
	private HttpServer server;

	private void serve(String path, int code, byte[] body) {
		server.createContext(path, exchange -> {
			exchange.sendResponseHeaders(code, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
	}

	private static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	@Test
	public void adsKeepImageSizesAndLinkOrder() throws Exception {
		serve("/", 200, ("{\"version\":\"1\",\"data\":["
				+ "{\"img\":\"" + HOST + "/a.png\",\"url\":\"http://a.example/\"},"
				+ "{\"img\":\"" + HOST + "/b.png\",\"url\":\"http://b.example/\"}]}").getBytes("UTF-8"));
		serve("/a.png", 200, png(12, 7));
		serve("/b.png", 200, png(3, 30));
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
		assertNull(AdTools.initNetAdData());

		server.removeContext("/");
		serve("/", 200, "{\"data\":[]}".getBytes("UTF-8"));
		assertNull(AdTools.initNetAdData());

		server.removeContext("/");
		serve("/", 200, "{\"version\":\"1\",\"data\":[]}".getBytes("UTF-8"));
		assertTrue(AdTools.initNetAdData().isEmpty());
	}

	@Test
	public void evaluatePromptFollowsItsFlag() throws Exception {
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
		assertNull(AdTools.initEvaluateData());
	}
}
