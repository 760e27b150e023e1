/*
 * A mutable holder for the profile form fields; every field is a nullable reference, so each
 * starts as null.
 */
package unnamed;

import com.zoho.backstage.model.onAir.CountryMetaResponse;

public final class ProfileFormData {
    public String name;
    public String email;
    public String phone;
    public String address;
    public CountryMetaResponse.Country country;
    public String zipCode;
    public Boolean isActive;
    public Boolean isVerified;
    public Boolean isPremium;
    public Integer age;
    public Integer level;
}
