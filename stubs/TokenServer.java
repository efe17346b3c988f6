/*
 * Stand-in for the app's token server, which is its maker's and can't be had here.
 * Run: java stubs/TokenServer.java [port] (default 8080). A POSTed form keeps its device_token
 * under its app_id; every request is answered with all that it holds.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class TokenServer {

    public static final Map<String, List<String>> tokens = Collections.synchronizedMap(new HashMap<>());

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestMethod().equals("POST")) {
                Map<String, String> form = new HashMap<>();
                for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                    String[] pair = field.split("=", 2);
                    form.put(URLDecoder.decode(pair[0], UTF_8), URLDecoder.decode(pair[1], UTF_8));
                }
                tokens.computeIfAbsent(form.get("app_id"), appId -> new Vector<>()).add(form.get("device_token"));
                System.out.println("registered " + form);
            }
            byte[] body = tokens.toString().getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getAddress());
    }
}
