/*
 * Holds one live room member as a mutable record. The constructor sets every field except
 * createdTime, which only its setter fills, and the setters change access, media, pin, hand and
 * activity state in place. equals and hashCode compare every field, including createdTime and the
 * raw activity value. toString prints only a few identifying fields.
 */
package com.zoho.backstage.model.onAir;

import java.util.Objects;

/**
 * A member of a live room (session, lounge table or booth) as the server reports it and as the
 * OnAirRoomMember table stores it: who they are ([profile], [ruId]), their role in the room,
 * their access, audio and video state, and whether they are in the room now.
 */
public class OnAirRoomMemberEntity {
    private String id;
    private String profile;
    /**
     * The Integer fields may be null when the server leaves them out; their getters return them as
     * is, so unboxing one to int throws NullPointerException when it is absent.
     */
    private Integer allowedAccess;
    private Integer audioState;
    private Integer videoState;
    private boolean isPinned;
    private Integer requestedAccess;
    private String ruId;
    private Integer confRole;
    private boolean isHandRaised;
    private String roomRun;
    /**
     * Boxed so that an unreported state stays null; isActive() turns null into false, but equals
     * still sees null and false as different.
     */
    private Boolean isActive;
    /** When the member joined the room, in milliseconds; null when not reported. */
    private Long createdTime;

    /**
     * createdTime stays null here until setCreatedTime is called.
     */
    public OnAirRoomMemberEntity(String id, String profile, Integer allowedAccess, Integer audioState,
            Integer videoState, boolean isPinned, Integer requestedAccess, String ruId, Integer confRole,
            boolean isHandRaised, String roomRun, Boolean isActive) {
        this.id = id;
        this.profile = profile;
        this.allowedAccess = allowedAccess;
        this.audioState = audioState;
        this.videoState = videoState;
        this.isPinned = isPinned;
        this.requestedAccess = requestedAccess;
        this.ruId = ruId;
        this.confRole = confRole;
        this.isHandRaised = isHandRaised;
        this.roomRun = roomRun;
        this.isActive = isActive;
    }

    public String getId() {
        return id;
    }

    public String getProfile() {
        return profile;
    }

    public Integer getAllowedAccess() {
        return allowedAccess;
    }

    public void setAllowedAccess(Integer allowedAccess) {
        this.allowedAccess = allowedAccess;
    }

    public Integer getAudioState() {
        return audioState;
    }

    public void setAudioState(Integer audioState) {
        this.audioState = audioState;
    }

    public Integer getVideoState() {
        return videoState;
    }

    public void setVideoState(Integer videoState) {
        this.videoState = videoState;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        this.isPinned = pinned;
    }

    public Integer getRequestedAccess() {
        return requestedAccess;
    }

    public void setRequestedAccess(Integer requestedAccess) {
        this.requestedAccess = requestedAccess;
    }

    public String getRuId() {
        return ruId;
    }

    public Integer getConfRole() {
        return confRole;
    }

    public void setConfRole(Integer confRole) {
        this.confRole = confRole;
    }

    public boolean isHandRaised() {
        return isHandRaised;
    }

    public void setHandRaised(boolean handRaised) {
        this.isHandRaised = handRaised;
    }

    public String getRoomRun() {
        return roomRun;
    }

    /** True when the member is in the room now; an unknown state counts as not. */
    public boolean isActive() {
        return Boolean.TRUE.equals(isActive);
    }

    /**
     * Always stores a non-null value, so once this runs isActive can no longer be null.
     */
    public void setActive(boolean active) {
        this.isActive = active;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnAirRoomMemberEntity)) {
            return false;
        }
        OnAirRoomMemberEntity that = (OnAirRoomMemberEntity) other;
        // Two entries with the same id are unequal if any state differs. For example, a member
        // whose audioState changed from 1 to 0 no longer equals its earlier copy, and isActive
        // null against false is also unequal.
        return isPinned == that.isPinned && isHandRaised == that.isHandRaised && Objects.equals(id, that.id)
                && Objects.equals(profile, that.profile) && Objects.equals(allowedAccess, that.allowedAccess)
                && Objects.equals(audioState, that.audioState) && Objects.equals(videoState, that.videoState)
                && Objects.equals(requestedAccess, that.requestedAccess) && Objects.equals(ruId, that.ruId)
                && Objects.equals(confRole, that.confRole) && Objects.equals(roomRun, that.roomRun)
                && Objects.equals(isActive, that.isActive) && Objects.equals(createdTime, that.createdTime);
    }

    @Override
    public int hashCode() {
        // Uses the same thirteen fields as equals, so equal members hash alike; changing a field
        // through a setter while the entity sits in a hash-based set or map changes its hash and
        // strands it there.
        return Objects.hash(id, profile, allowedAccess, audioState, videoState, isPinned, requestedAccess, ruId,
                confRole, isHandRaised, roomRun, isActive, createdTime);
    }

    @Override
    public String toString() {
        // Prints the raw isActive, so an unknown state shows as null rather than false.
        return "OnAirRoomMemberEntity(id=" + id + ", profile=" + profile + ", ruId=" + ruId + ", confRole="
                + confRole + ", isActive=" + isActive + ")";
    }
}
