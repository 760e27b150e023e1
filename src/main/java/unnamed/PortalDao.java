package unnamed;

import com.zoho.backstage.room.entities.TermsAndConditionsResourceEntity;

import java.util.List;

/**
 * DAO of portal.db: the portal's own terms of service and privacy policy documents.
 */
public abstract class PortalDao {
    /** Stores the given documents, replacing rows with the same id. */
    public abstract void insertTermsAndConditions(List<TermsAndConditionsResourceEntity> resources);

    /** True when the portal has published at least one document of its own. */
    public abstract boolean hasCustomPolicies();

    /** URL of the portal's privacy policy, or null when it has none. */
    public abstract String getPrivacyPolicyUrl();

    /** URL of the portal's terms of service, or null when it has none. */
    public abstract String getTermsOfServiceUrl();

    /**
     * The portal's own description. portal.db keeps only the legal documents, so there is none
     * stored on this device.
     */
    public String getPortalInfo() {
        return null;
    }

    /** Further portal details; none are stored on this device (see getPortalInfo). */
    public String getPortalExtraInfo() {
        return null;
    }
}
