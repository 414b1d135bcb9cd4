/*
 * Gson entity of messages.json. Field names such as affiliation_id and time_stamp match the JSON
 * keys directly, and all times are kept as raw strings.
 */
package com.ralnetix.weatherse.data.warning;

/**
 * Gson entity of messages.json.
 */
public class WarningsMessageEntity {

    public Message message;

    public static class Message {
        public String version;
        public String id;
        public String affiliation_id;
        public String text;
        public String time_stamp;
        public String onset;
        public String expires;
    }
}
