/*
 * Gson entity of alerts.json. The JSON key "alert" maps to mAlerts, and each Alert nests an Info
 * holding text and an EventCode array. Fields absent from the JSON stay null.
 */
package com.ralnetix.weatherse.data.warning;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson entity of alerts.json: a list of CAP alerts.
 */
public class WarningAlertEntity {

    /**
     * The annotation is needed because the field name differs from the JSON key.
     */
    @SerializedName("alert")
    public List<Alert> mAlerts;

    public static class Alert {
        public Info info;
    }

    public static class Info {
        public String headline;
        public String description;
        public EventCode[] eventCode;
    }

    public static class EventCode {
        public String valueName;
        public String value;
    }
}
