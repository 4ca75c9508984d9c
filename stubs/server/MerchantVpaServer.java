/*
 * Stand-in for the payment gateway's merchant-VPA address, which can't be had here: a small HTTP
 * server on this machine. It takes the form field "enc", decrypts the order with the merchant
 * secret (AES/CBC/PKCS5Padding under the secret's SHA-256, Base64 of IV and cipher text), and
 * answers {"enc": …}, encrypted the same way: for its merchant id status "200", a new renreren_id,
 * the order's amount and the merchant's fields that it was started with (merchant_vpa,
 * merchant_name, and td, mc, onlyqrintent or qr_string where given); for any other merchant id
 * status "400" (with onlyqrintent where given). An "enc" that does not decrypt gets a reply
 * without "enc".
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MerchantVpaServer {
    private final String secret, merchantId;
    private final Map<String, String> merchant;
    private final AtomicInteger lastId = new AtomicInteger(900000);
    private final HttpServer http;

    public MerchantVpaServer(String secret, String merchantId, Map<String, String> merchant) throws IOException {
        this.secret = secret;
        this.merchantId = merchantId;
        this.merchant = merchant;
        http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        http.createContext("/merchant-vpa", this::answer);
        http.start();
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/merchant-vpa";
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply = new JsonObject();
        try {
            JsonObject order = JsonParser.parseString(crypt(Cipher.DECRYPT_MODE,
                    URLDecoder.decode(form.replaceFirst("^enc=", ""), "UTF-8"))).getAsJsonObject();
            JsonObject vpa = new JsonObject();
            boolean known = merchantId.equals(order.get("mercid").getAsString());
            vpa.addProperty("status", known ? "200" : "400");
            if (known) {
                vpa.addProperty("renreren_id", String.valueOf(lastId.incrementAndGet()));
                vpa.addProperty("amount", order.get("amount").getAsString());
            }
            merchant.forEach((key, value) -> {
                if (known || key.equals("onlyqrintent")) vpa.addProperty(key, value);
            });
            reply.addProperty("enc", crypt(Cipher.ENCRYPT_MODE, vpa.toString()));
        } catch (Exception e) {
            reply.addProperty("error", "could not read enc");
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String crypt(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)), "AES");
        if (mode == Cipher.DECRYPT_MODE) {
            byte[] in = Base64.getDecoder().decode(text);
            cipher.init(mode, key, new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        }
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        cipher.init(mode, key, new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, 16 + sealed.length);
        System.arraycopy(sealed, 0, out, 16, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }
}
