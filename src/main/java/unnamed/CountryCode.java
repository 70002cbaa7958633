/*
 * Wraps a dialling code as a value. It can be built from a plain string or from the result intent
 * that the picker sends back under EXTRA_CODE.
 */
package unnamed;

import android.content.Intent;

/**
 * An international dialling code such as "86", as the country-code picker returns it.
 */
public class CountryCode {

    public static final String EXTRA_CODE = "extra_country_code";

    private final String code;

    private CountryCode(String code) {
        this.code = code;
    }

    public static CountryCode fromCode(String code) {
        return new CountryCode(code);
    }

    public static CountryCode fromIntent(Intent data) {
        // A result intent without the extra gives a CountryCode whose code is null, because
        // getStringExtra answers null for a missing key.
        return fromCode(data.getStringExtra(EXTRA_CODE));
    }

    public String getCode() {
        return code;
    }
}
