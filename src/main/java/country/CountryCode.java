package country;

import java.util.Locale;

/**
 * An ISO 3166-1 alpha-2 country, as the store's shipping destinations list them ("GB", "US").
 * {@link #name} is the code the country picker takes.
 */
public final class CountryCode {
    public final String name;

    private CountryCode(String name) {
        this.name = name;
    }

    /**
     * The country with the given alpha-2 code, or null when no ISO country has it (for example
     * "*", which stands for every country). With caseSensitive false, "gb" finds GB.
     */
    public static CountryCode fromCode(String code, boolean caseSensitive) {
        if (code == null) {
            return null;
        }
        for (String iso : Locale.getISOCountries()) {
            if (caseSensitive ? iso.equals(code) : iso.equalsIgnoreCase(code)) {
                return new CountryCode(iso);
            }
        }
        return null;
    }
}
