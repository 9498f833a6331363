// Stand-in for the app's server (not part of the app): starts it for a person, or sends a pharmacy's
// command to one that runs.
//   server.Main [port]                       starts it on 127.0.0.1:port (default 8081) until Ctrl+C
//   server.Main offer order=<id> pharmacy=<id> price=<n> [postage=<n>] [port=<port>]
//   server.Main send|finish|delete order=<id> [port=<port>]
//   server.Main orders [port=<port>]         lists every order
package server;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class Main {
    public static void main(String[] args) throws Exception {
        if (args.length == 0 || args[0].matches("\\d+")) {
            Server server = Server.start(args.length == 0 ? 8081 : Integer.parseInt(args[0]));
            System.out.println("The app's server stand-in runs at " + server.url() + " (SMS outbox: " + server.sms.outbox
                    + "; pharmacies' commands: " + server.url() + "admin/offer?order=&pharmacy=&price=&postage=). Ctrl+C stops it.");
            Thread.currentThread().join();
            return;
        }
        String port = "8081";
        StringBuilder query = new StringBuilder();
        for (int i = 1; i < args.length; i++) {
            if (args[i].startsWith("port=")) {
                port = args[i].substring(5);
            } else {
                query.append(query.length() == 0 ? "?" : "&").append(args[i]);
            }
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/admin/" + args[0] + query)).build();
        System.out.println(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body());
    }
}
