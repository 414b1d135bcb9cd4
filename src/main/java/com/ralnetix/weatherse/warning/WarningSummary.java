/*
 * Holds one general warning message as seven strings set once in the constructor and never
 * changed. Only the text is read back, through getText; the version, the ids, the timestamp, the
 * onset and the expiry are kept but have no getter.
 */
package com.ralnetix.weatherse.warning;

/**
 * The general warning message; only its text is shown.
 */
public class WarningSummary {

    private final String version;
    private final String id;
    private final String affiliationId;
    private final String text;
    private final String timeStamp;
    private final String onset;
    private final String expires;

    public WarningSummary(String version, String id, String affiliationId, String text,
                          String timeStamp, String onset, String expires) {
        this.version = version;
        this.id = id;
        this.affiliationId = affiliationId;
        this.text = text;
        this.timeStamp = timeStamp;
        this.onset = onset;
        this.expires = expires;
    }

    public String getText() {
        return text;
    }
}
