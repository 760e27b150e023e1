package com.zoho.backstage.model;

/**
 * The event the app is showing: its id, its portal's id, its key, the data centre it is served
 * from (TLD) and its URL. Values are immutable; {@link Builder#build()} makes the built value the
 * current one returned by {@link #getInstance()}.
 */
public final class EventData {

    private static volatile EventData current = new EventData(null, null, "", null, null);

    private final String eventId;
    private final String portalId;
    private final String key;
    private final String tld;
    private final String eventUrl;

    private EventData(String eventId, String portalId, String key, String tld, String eventUrl) {
        this.eventId = eventId;
        this.portalId = portalId;
        this.key = key;
        this.tld = tld;
        this.eventUrl = eventUrl;
    }

    public static EventData getInstance() {
        return current;
    }

    public String getEventId() {
        return eventId;
    }

    public String getPortalId() {
        return portalId;
    }

    public String getKey() {
        return key;
    }

    public String getTld() {
        return tld;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    /** A builder starting from this value. */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.eventId = eventId;
        builder.portalId = portalId;
        builder.key = key;
        builder.tld = tld;
        builder.eventUrl = eventUrl;
        return builder;
    }

    /** Builds an {@link EventData}. */
    public static final class Builder {
        private String eventId;
        private String portalId;
        private String key = "";
        private String tld;
        private String eventUrl;

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setPortalId(String portalId) {
            this.portalId = portalId;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        /** The data centre code, kept as the TLD's text. */
        public Builder setTLD(int dcCode) {
            this.tld = String.valueOf(dcCode);
            return this;
        }

        public Builder setEventUrl(String eventUrl) {
            this.eventUrl = eventUrl;
            return this;
        }

        public EventData build() {
            EventData data = new EventData(eventId, portalId, key, tld, eventUrl);
            current = data;
            return data;
        }
    }
}
