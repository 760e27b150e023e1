/*
 * Search and filter predicates for a leads screen. The two doesMatchSearchQuery overloads test a
 * lead or a booth member against a typed query. Each builds a fixed array of candidate strings and
 * returns true on the first non-null candidate that StringMatching.startsWith accepts. setFilter
 * decides whether an ExhibitorLeads entry passes four separate filter lists. All methods are
 * static and keep no state, so they can be called in any order from any filtering pass.
 */
package com.zoho.backstage.myLeads.viewModels;

import com.zoho.backstage.model.onAir.expo.ExhibitorLeads;
import com.zoho.backstage.model.onAir.expo.LeadInfo;
import com.zoho.backstage.myLeads.model.BoothMemberDetails;
import com.zoho.backstage.myLeads.model.MyMemberUserProfile;

import java.util.Iterator;
import java.util.List;

import unnamed.CoroutineHelpers;
import unnamed.Intrinsics;
import unnamed.StringHelpers;
import unnamed.StringMatching;
import unnamed.StringUtils;

public final class MyLeadsViewModelKt {
    /**
     * Null candidates are skipped rather than failing, so a lead with no email, phone or company
     * can still match on its name. The full-name slots let a query such as "Ann Lee" reach a lead
     * whose first name is Ann and last name is Lee, which neither single-name slot would.
     */
    public static final boolean doesMatchSearchQuery(LeadInfo leadInfo, String query) {
        Intrinsics.checkNotNullParameter(leadInfo, "<this>");
        String[] searchFields = new String[7];
        String firstName = leadInfo.getFirstName();
        String lastName = leadInfo.getLastName();
        // Only the last name is given an empty default here; a null first name is passed to
        // StringUtils.concat as it is.
        if (lastName == null) {
            lastName = "";
        }
        searchFields[0] = StringUtils.concat(firstName, " ", lastName);
        // StringHelpers.joinNames builds a second full-name form from the same two parts, which
        // gives the prefix test one more string to hit.
        searchFields[1] = StringHelpers.joinNames(leadInfo.getFirstName(), leadInfo.getLastName() != null ? leadInfo.getLastName() : "");
        searchFields[2] = leadInfo.getFirstName();
        searchFields[3] = leadInfo.getLastName();
        searchFields[4] = leadInfo.getEmail();
        searchFields[5] = leadInfo.getContactNumber();
        searchFields[6] = leadInfo.getCompany();
        List candidates = CoroutineHelpers.asList(searchFields);
        Iterator iterator = candidates.iterator();
        while (iterator.hasNext()) {
            String candidate = (String) iterator.next();
            if (candidate != null && StringMatching.startsWith(candidate, query, true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each non-empty list narrows the result, so the lists combine with AND while the values
     * inside one list combine with OR. For example, source [1,2] with quality [3] accepts a lead
     * with source 2 and quality 3, and rejects one with source 2 and quality 1.
     */
    public static final boolean setFilter(ExhibitorLeads exhibitorLeads, List<Integer> leadSource, List<Integer> leadQuality, List<Integer> leadRole, List<String> leadAddedBy) {
        Intrinsics.checkNotNullParameter(exhibitorLeads, "<this>");
        // With all four lists empty no filter is active, so every lead passes at once.
        if (leadSource.isEmpty() && leadQuality.isEmpty() && leadRole.isEmpty() && leadAddedBy.isEmpty()) {
            return true;
        }
        // An empty filter list accepts every lead; a non-empty one must contain the lead's value.
        boolean matches;
        if (!leadSource.isEmpty()) {
            matches = false;
            Iterator<Integer> iterator = leadSource.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().intValue() == exhibitorLeads.getLeadSource()) {
                    matches = true;
                    break;
                }
            }
        } else {
            matches = true;
        }
        if (!leadQuality.isEmpty()) {
            // Once an earlier list has rejected the lead, later lists are not scanned and the
            // false result stands.
            if (matches) {
                boolean found = false;
                Iterator<Integer> iterator = leadQuality.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().intValue() == exhibitorLeads.getLeadQuality()) {
                        found = true;
                        break;
                    }
                }
                matches = found;
            }
        }
        if (!leadRole.isEmpty()) {
            if (matches) {
                boolean found = false;
                Iterator<Integer> iterator = leadRole.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().intValue() == exhibitorLeads.getLeadRole()) {
                        found = true;
                        break;
                    }
                }
                matches = found;
            }
        }
        if (!leadAddedBy.isEmpty()) {
            if (matches) {
                boolean found = false;
                Iterator<String> iterator = leadAddedBy.iterator();
                while (iterator.hasNext()) {
                    // The booth member is compared as a string through Intrinsics.areEqual, unlike
                    // the integer comparison used by the other three lists.
                    if (Intrinsics.areEqual(iterator.next(), exhibitorLeads.getBoothMember())) {
                        found = true;
                        break;
                    }
                }
                matches = found;
            }
        }
        return matches;
    }

    /**
     * Unlike the lead overload, this one does not null-check its receiver. The profile-derived
     * slots stay null when the member has no user profile, so such a member can match only on name
     * or email.
     */
    public static final boolean doesMatchSearchQuery(BoothMemberDetails boothMemberDetails, String query) {
        String[] searchFields = new String[8];
        searchFields[0] = boothMemberDetails.getBoothMemberName();
        searchFields[1] = boothMemberDetails.getBoothMemberEmail();
        MyMemberUserProfile profile = boothMemberDetails.getBoothMemberUserProfile();
        searchFields[2] = profile != null ? profile.getUserProfileCompanyName() : null;
        searchFields[3] = profile != null ? profile.getUserProfileDesignation() : null;
        String firstName = profile != null ? profile.getUserProfileFirstName() : null;
        String lastName = profile != null ? profile.getUserProfileLastName() : null;
        if (lastName == null) {
            lastName = "";
        }
        searchFields[4] = StringUtils.concat(firstName, " ", lastName);
        searchFields[5] = StringHelpers.joinNames(firstName, lastName);
        searchFields[6] = firstName;
        // The last name is read again from the profile instead of using the defaulted local, so
        // this slot is null rather than empty when there is no last name, and the loop skips it.
        searchFields[7] = profile != null ? profile.getUserProfileLastName() : null;
        List candidates = CoroutineHelpers.asList(searchFields);
        Iterator iterator = candidates.iterator();
        while (iterator.hasNext()) {
            String candidate = (String) iterator.next();
            if (candidate != null && StringMatching.startsWith(candidate, query, true)) {
                return true;
            }
        }
        return false;
    }
}
