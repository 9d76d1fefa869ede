// Stand-in for the platform's multi-language string: one plain string.
package kd.bos.dataentity.entity;

public class LocaleString {
    private final String localeValue;

    public LocaleString(String localeValue) {
        this.localeValue = localeValue;
    }

    public String getLocaleValue() {
        return localeValue;
    }
}
