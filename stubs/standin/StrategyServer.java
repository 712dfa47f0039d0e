// Stand-in for the ad SDK's strategy server (a server of the ad service, not rebuilt): a JDK
// HttpServer on the loopback address of the strategy URL. It reads a strategy request back (AES, then
// the "cp" layer), answers code 0 with a waterfall and a new sign for the placement, or no waterfall
// when the request's sign is current, with the client's uid AES-encrypted; a request it can't read
// gets an error code.
package standin;

import android.util.Log;

import com.czhj.sdk.common.utils.AESUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velrilio.sdk.adapter.ResponseCrypto;
import com.velrilio.sdk.models.Waterfall;
import com.velrilio.sdk.models.WaterfallResponse;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StrategyServer {
    private static final String TAG = "StrategyServer";
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    public static final int ERROR_UNREADABLE_REQUEST = 40001;

    private final HttpServer server;
    private final Map<String, String> signs = new ConcurrentHashMap<>();
    private final String uid = UUID.randomUUID().toString();
    // each request read, decrypted and decoded
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();

    private StrategyServer(URL url) throws IOException {
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), this::handle);
        server.start();
        Log.i(TAG, "listening on " + url);
    }

    public static StrategyServer start(String strategyUrl) throws IOException {
        return new StrategyServer(new URL(strategyUrl));
    }

    public void stop() {
        server.stop(0);
    }

    public String getUid() {
        return uid;
    }

    private void handle(HttpExchange exchange) throws IOException {
        WaterfallResponse answer;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (exchange.getRequestHeaders().containsKey("agn")) {
                body = AESUtil.Decrypt(body, AES_KEY);
            }
            if ("1".equals(exchange.getRequestHeaders().getFirst("cp"))) {
                body = ResponseCrypto.decrypt(body);
            }
            JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
            received.add(request);
            String placementId = request.getJSONObject("bidRequest").getJSONArray("slots").getJSONObject(0).getString("adslot_id");
            String sign = request.optString("sign");
            Waterfall waterfall = null;
            if (sign.isEmpty() || !sign.equals(signs.get(placementId))) {
                sign = UUID.randomUUID().toString();
                signs.put(placementId, sign);
                waterfall = new Waterfall(placementId, "strategy-" + sign.substring(0, 8));
            }
            String sealedUid = Base64.getEncoder().encodeToString(AESUtil.Encrypt(uid.getBytes(StandardCharsets.UTF_8), AES_KEY));
            answer = new WaterfallResponse(0, waterfall, sign, null, sealedUid);
        } catch (Exception e) {
            answer = new WaterfallResponse(ERROR_UNREADABLE_REQUEST, null, null, "unreadable strategy request: " + e, null);
        }
        Log.i(TAG, "answer " + answer);
        try {
            byte[] out = ResponseCrypto.encrypt(answer.toString().getBytes(StandardCharsets.UTF_8));
            exchange.getResponseHeaders().add("cp", "1");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }
}
