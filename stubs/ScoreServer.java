// Stand-in for the game's online hi-score server (its score.php), which can't be had here.
// Start: java stubs/ScoreServer.java PORT
// It listens on 127.0.0.1:PORT; the game reaches it through Java's proxy settings
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the game's own URL stays as it is.
// Each POST of "nom" and "score" (form-encoded) is recorded in memory, and the reply is an HTML
// fragment of the scores recorded so far, best first.

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ScoreServer {

    record Score(String nom, int points) {}

    public static void main(String[] args) throws IOException {
        List<Score> scores = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String nom = "";
            int points = 0;
            String corps = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String paire : corps.split("&")) {
                String[] cleValeur = paire.split("=", 2);
                String valeur = URLDecoder.decode(cleValeur.length > 1 ? cleValeur[1] : "", StandardCharsets.UTF_8);
                if (cleValeur[0].equals("nom")) nom = valeur;
                if (cleValeur[0].equals("score")) points = Integer.parseInt(valeur.trim());
            }
            StringBuilder html = new StringBuilder("<b>Hi-scores</b><br>");
            synchronized (scores) {
                scores.add(new Score(nom, points));
                scores.sort(Comparator.comparingInt(Score::points).reversed());
                for (int i = 0; i < scores.size(); i++) {
                    html.append(i + 1).append(". ")
                        .append(scores.get(i).nom().replace("&", "&amp;").replace("<", "&lt;"))
                        .append(" : ").append(scores.get(i).points()).append("<br>");
                }
            }
            byte[] reponse = html.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reponse.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reponse);
            }
        });
        server.start();
        System.out.println("Hi-score stand-in on 127.0.0.1:" + args[0]);
    }
}
