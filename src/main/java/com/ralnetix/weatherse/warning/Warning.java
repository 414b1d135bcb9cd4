package com.ralnetix.weatherse.warning;

/**
 * One regional warning: the area it covers, its level and its text.
 */
public class Warning {

    private final String location;
    private final String content;
    private final String header;

    public Warning(String location, String content, String header) {
        this.location = location;
        this.content = content;
        this.header = header;
    }

    public String getLocation() {
        return location;
    }

    public String getHeader() {
        return header;
    }

    public String getContent() {
        return content;
    }
}
