/*
 * A searchable city: a WorldClockConfig plus mCityExt and mCountryId, with equality keyed on city
 * and country.
 */
package com.solvobex.alarmclock.clock;

public final class WorldClockBrowseActivity$WorldClockConfigBrowse extends WorldClockConfig {
    public final String mCityExt;
    public final String mCountryId;

    public WorldClockBrowseActivity$WorldClockConfigBrowse(String cityExt, String countryId, String city, String tz) {
        super(city, tz);
        mCityExt = cityExt;
        mCountryId = countryId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WorldClockBrowseActivity$WorldClockConfigBrowse) {
            // Equality joins only city and country with a comma, e.g. city Paris with country id
            // FR gives "Paris,FR"; mCityExt and mTz are ignored, and a null part reads as "null"
            // in the key.
            String idCountry = mCity + "," + mCountryId;
            String idCompare = ((WorldClockBrowseActivity$WorldClockConfigBrowse) obj).mCity + ","
                    + ((WorldClockBrowseActivity$WorldClockConfigBrowse) obj).mCountryId;
            return idCountry.equals(idCompare);
        }
        return false;
    }
}
