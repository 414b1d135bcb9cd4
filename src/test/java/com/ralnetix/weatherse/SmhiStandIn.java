package com.ralnetix.weatherse;

import com.ralnetix.weatherse.stubs.SmhiServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;

/**
 * Starts the SMHI stand-in once for the test JVM (data folder from -Dsmhi.data) and sends the
 * app's plain-http requests to it through the JVM's proxy settings.
 */
public final class SmhiStandIn {

    private static HttpServer server;

    private SmhiStandIn() {
    }

    public static synchronized void start() throws IOException {
        if (server == null && System.getProperty("http.proxyPort") == null) {
            server = SmhiServer.start(0, new File(System.getProperty("smhi.data", "stubs/smhi-data")));
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        }
    }
}
