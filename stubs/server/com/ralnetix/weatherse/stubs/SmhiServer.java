package com.ralnetix.weatherse.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the SMHI servers the app reads (place search, point forecast, warnings, radar),
 * serving a data folder over plain http on 127.0.0.1. The app reaches it unchanged through the JVM's
 * http proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=port), so each request carries the
 * original URL. Data folder: places.tsv (geonameid, place, district, municipality, county, country,
 * lat, lon), forecast/<geonameid>.tsv (hours from the most recent 00:00 or 12:00 UTC, then t wd ws gust tcc_mean
 * tstm vis pmean pcat r msl; rows before the current hour are left out),
 * warnings/messages.json, warnings/alerts.json and radar/*.png (without a radar folder the radar page is 404).
 *
 * Run: java stubs/server/com/ralnetix/weatherse/stubs/SmhiServer.java PORT DATA_FOLDER
 */
public class SmhiServer {

    static final String[] PARAMETERS = {"t", "wd", "ws", "gust", "tcc_mean", "tstm", "vis", "pmean", "pcat", "r", "msl"};
    static final String RADAR = "/weatherSMHI2/smhimobilapp/radar/320x367/";

    private final File data;

    SmhiServer(File data) {
        this.data = data;
    }

    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SmhiServer smhi = new SmhiServer(data);
        server.createContext("/", exchange -> {
            try {
                smhi.handle(exchange);
            } catch (RuntimeException e) {
                reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("SMHI stand-in on 127.0.0.1:" + server.getAddress().getPort() + " serving " + args[1]);
    }

    void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        String[] part = path.split("/");
        if (host.equals("www.smhi.se") && path.startsWith("/wpt-a/backend_solr/autocomplete/search/") && part.length == 6) {
            String query = part[5].toLowerCase(Locale.ROOT);
            List<String[]> found = new ArrayList<>();
            for (String[] place : places()) {
                if (place[1].toLowerCase(Locale.ROOT).startsWith(query)) found.add(place);
            }
            json(exchange, placesJson(found, null));
        } else if (host.equals("www.smhi.se") && path.startsWith("/wpt-a/backend_solr/search/lat/") && part.length == 8) {
            double lat = Double.parseDouble(part[5]);
            double lon = Double.parseDouble(part[7]);
            json(exchange, placesJson(byDistance(lat, lon), new double[]{lat, lon}));
        } else if (host.equals("opendata-download-metfcst.smhi.se") && path.endsWith("/data.json") && part.length == 13) {
            // SMHI answers with the forecast for its grid point at these coordinates; this stub
            // returns the series of the nearest place in places.tsv, however far off.
            json(exchange, forecastJson(byDistance(Double.parseDouble(part[11]), Double.parseDouble(part[9])).get(0)[0]));
        } else if (host.equals("opendata-download-warnings.smhi.se")
                && (path.equals("/api/version/2/messages.json") || path.equals("/api/version/2/alerts.json"))) {
            file(exchange, new File(data, "warnings/" + part[4]), "application/json");
        } else if (host.equals("www.smhi.se") && path.equals(RADAR) && new File(data, "radar").isDirectory()) {
            StringBuilder page = new StringBuilder("<html><body>\n");
            for (String name : radarFiles()) page.append("<a href=\"").append(name).append("\">").append(name).append("</a><br>\n");
            reply(exchange, 200, "text/html", page.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8));
        } else if (host.equals("www.smhi.se") && path.startsWith(RADAR) && Arrays.asList(radarFiles()).contains(part[part.length - 1])) {
            file(exchange, new File(data, "radar/" + part[part.length - 1]), "image/png");
        } else {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    List<String[]> places() throws IOException {
        List<String[]> places = new ArrayList<>();
        for (String line : Files.readAllLines(new File(data, "places.tsv").toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) places.add(line.split("\t"));
        }
        return places;
    }

    List<String[]> byDistance(double lat, double lon) throws IOException {
        List<String[]> places = places();
        places.sort(Comparator.comparingDouble(p -> distance(lat, lon, p)));
        return places;
    }

    static double distance(double lat, double lon, String[] place) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(Double.parseDouble(place[6]));
        double dp = p2 - p1, dl = Math.toRadians(Double.parseDouble(place[7]) - lon);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String placesJson(List<String[]> places, double[] from) {
        StringBuilder json = new StringBuilder("[");
        for (String[] p : places) {
            if (json.length() > 1) json.append(',');
            json.append("{\"geonameid\":").append(p[0]).append(",\"place\":").append(quote(p[1]))
                    .append(",\"district\":").append(quote(p[2])).append(",\"municipality\":").append(quote(p[3]))
                    .append(",\"county\":").append(quote(p[4])).append(",\"country\":").append(quote(p[5]))
                    .append(",\"lat\":").append(p[6]).append(",\"lon\":").append(p[7]);
            if (from != null) json.append(",\"distance\":").append(distance(from[0], from[1], p));
            json.append('}');
        }
        return json.append(']').toString();
    }

    String forecastJson(String geonameid) throws IOException {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS);
        // A series counts its hours from the most recent 00:00 or 12:00 UTC, as SMHI's do.
        ZonedDateTime approved = now.minusHours(now.getHour() % 12);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
        StringBuilder json = new StringBuilder("{\"approvedTime\":\"").append(approved.format(format))
                .append("\",\"timeSeries\":[");
        boolean first = true;
        for (String line : Files.readAllLines(new File(data, "forecast/" + geonameid + ".tsv").toPath())) {
            String[] value = line.trim().split("\\s+");
            if (value.length != PARAMETERS.length + 1) continue;
            ZonedDateTime valid = approved.plusHours(Long.parseLong(value[0]));
            if (valid.isBefore(now)) continue;
            json.append(first ? "" : ",").append("{\"validTime\":\"")
                    .append(valid.format(format)).append("\",\"parameters\":[");
            for (int i = 0; i < PARAMETERS.length; i++) {
                // Each parameter carries only name and values, while SMHI's point forecast also
                // gives levelType, level and unit, and the document a referenceTime and geometry.
                json.append(i == 0 ? "" : ",").append("{\"name\":\"").append(PARAMETERS[i])
                        .append("\",\"values\":[").append(value[i + 1]).append("]}");
            }
            json.append("]}");
            first = false;
        }
        return json.append("]}").toString();
    }

    String[] radarFiles() {
        String[] names = new File(data, "radar").list((dir, name) -> name.endsWith(".png"));
        if (names == null) return new String[0];
        Arrays.sort(names);
        return names;
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void json(HttpExchange exchange, String json) throws IOException {
        reply(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void file(HttpExchange exchange, File file, String type) throws IOException {
        if (file.isFile()) reply(exchange, 200, type, Files.readAllBytes(file.toPath()));
        else reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
