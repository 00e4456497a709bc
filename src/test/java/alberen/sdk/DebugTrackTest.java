/*
 * Runs an HTTP server on a free loopback port, points the report URLs at it, and checks what
 * DebugTrack's two report calls post. An exception report is sent only while crash tracking is on,
 * as a URL-encoded form with twelve fields in a fixed order. A failure report posts a form that
 * opens with the publisher and zone ids. The server's handler thread queues each body and the test
 * polls with timeouts, so the sends may be asynchronous.
 */
package alberen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DebugTrackTest {

	@Test
	public void reportsPostTheirForms() throws Exception {
		final BlockingQueue<String> forms = new LinkedBlockingQueue<String>();
		// Port 0 lets the system pick any free port; the real one is read back through getAddress
		// when the URLs are built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The handler runs on the server's thread, so the blocking queue carries each raw
				// body across to the test thread.
				forms.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				// A length of -1 sends the 200 with no response body.
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
		server.start();
		try {
			AlberenConstants.Crash_url = "http://127.0.0.1:" + server.getAddress().getPort() + "/crash";
			AlberenConstants.strDisplayVideoZoineId = "video-zone";
			AlberenConstants.strPublisherId = "publisher";
			// Crash tracking is still off here; the empty poll further down proves this report
			// never reached the server.
			DebugTrack.SendExceptionReport("untracked", "showAd()", "", "", "", "", "Helper", 1);
			AlberenConstants.isCrashTrackingActive = true;
			DebugTrack.SendExceptionReport("java.lang.IllegalStateException", "showAd()", "http://example.com/game", "", "", "1", "Helper", 7);

			Map<String, String> form = new LinkedHashMap<String, String>();
			// A split limit of 2 keeps any '=' inside a value, and the LinkedHashMap keeps the
			// fields in the order they arrived.
			for (String pair : forms.poll(10, TimeUnit.SECONDS).split("&")) {
				String[] field = pair.split("=", 2);
				form.put(field[0], URLDecoder.decode(field[1], "UTF-8"));
			}
			assertEquals(Arrays.asList("exception", "class_method", "download_url", "publisher_id", "zone_id", "extra_flag",
					"os", "os_name", "model", "manufacturer", "ajv", "datetime"), Arrays.asList(form.keySet().toArray()));
			assertEquals("java.lang.IllegalStateException", form.get("exception"));
			assertEquals("http://example.com/game", form.get("download_url"));
			assertEquals("publisher", form.get("publisher_id"));
			// zone_id comes from the display video zone setting, not from any argument of the
			// call.
			assertEquals("video-zone", form.get("zone_id"));
			// Nothing else arrives within a second, so the call made with tracking off posted
			// nothing.
			assertNull(forms.poll(1, TimeUnit.SECONDS));

			AlberenConstants.Failure_url = "http://127.0.0.1:" + server.getAddress().getPort() + "/failure";
			DebugTrack.SendFailureReport();
			// The failure form opens with the publisher id and an empty zone id, even though the
			// display video zone is set.
			assertTrue(forms.poll(10, TimeUnit.SECONDS).startsWith("publisher_id=publisher&zone_id=&os="));
		} finally {
			// These statics persist in the process, so other tests would otherwise inherit them.
			AlberenConstants.Failure_url = "";
			AlberenConstants.isCrashTrackingActive = false;
			server.stop(0);
		}
	}
}
